package ru.valronor.feature.games_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.games_page.data.api.GamesApi
import ru.valronor.feature.games_page.domain.model.GamesListModel

class GamesListRepository @Inject constructor(private val api: GamesApi) {
    /** The games at [link]; null when the answer has no body (an error status). */
    suspend fun loadGames(link: String): List<GamesListModel>? =
        api.getGamesList(link).body()?.map {
            GamesListModel(gameName = it.gameName, gameImage = it.gameImage, gameId = it.gameId)
        }
}
