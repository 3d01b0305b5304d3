package ru.valronor.jsonData

import androidx.annotation.Keep

//  Объект Избранное

@Keep
data class FavoritesParams(var post_id: String? = null)
