package ru.valronor.jsonData

import androidx.annotation.Keep

// Объект для плагинов
@Keep
data class PluginsData(
    val title:String, val text:String,
    val link:String, val image:String
)
