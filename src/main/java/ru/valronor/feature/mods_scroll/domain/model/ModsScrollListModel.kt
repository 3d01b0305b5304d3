package ru.valronor.feature.mods_scroll.domain.model

import androidx.annotation.Keep

/**
 * Every count and rating here is kept as display text, not a number, so sorting or arithmetic
 * needs parsing first. post is an Int id, not a URL string.
 */
@Keep
data class ModsScrollListModel(
    val title: String,               // заголовок мода
    val mainImage: String,         // изображение
    val author: String,              // автор
    val authorAvatar: String,        // иконка автора
    val rating: String,              // рейтинг мода
    val views: String,               // количество просмотров
    val comments: String,            // количество комментов
    val categories: List<String>,    // категории/теги
    val post: Int,                   // ссылка на пост
    val date: String                 // Дата публикации
)
