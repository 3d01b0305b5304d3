/*
 * Holds one game entry for Gson, mapping the JSON keys name, thumbnail and game_id onto Kotlin
 * properties.
 */
package ru.valronor.feature.games_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields from being removed or renamed by the code shrinker, so Gson
 * reflection still finds them.
 */
@Keep
data class GamesListData(
    @field:SerializedName("name") val gameName: String,
    @field:SerializedName("thumbnail") val gameImage: String,
    @field:SerializedName("game_id") val gameId: Int
)
