package ru.valronor.feature.games_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

@Keep
data class GamesListData(
    @field:DeviceTierKey("name") val gameName: String,
    @field:DeviceTierKey("thumbnail") val gameImage: String,
    @field:DeviceTierKey("game_id") val gameId: Int
)
