/*
 * One entry of the games list, holding the name, image string and id copied from the API's answer.
 */
package ru.valronor.feature.games_page.domain.model

import androidx.annotation.Keep

@Keep
data class GamesListModel(
    val gameName: String,
    val gameImage: String,
    val gameId: Int
)
