/*
 * Fetches one page of mods through the API and packs the mapped body, the total page count and the
 * HTTP status into a single result. The category argument decides which API overload is called.
 */
package ru.valronor.feature.mods_scroll.data.repository

import javax.inject.Inject

import ru.valronor.feature.mods_scroll.data.ModsScrollApi
import ru.valronor.feature.mods_scroll.data.mapper.toModel
import ru.valronor.feature.mods_scroll.data.model.ModsScrollResponseData

internal class ModsScrollRepository @Inject constructor(
    private val modsScrollApi: ModsScrollApi,
) {
    suspend operator fun invoke(link: String, page: Int, tag: Int, category: Int?): ModsScrollResponseData {
        // A null category selects the overload that sends no categories parameter, so no category
        // filter is applied.
        val response = if (category != null) modsScrollApi.getModsList(
            url = link,
            page = page,
            tags = tag,
            category = category,
            fields = FIELDS
        ) else modsScrollApi.getModsList(
            url = link,
            page = page,
            tags = tag,
            fields = FIELDS
        )

        // The body is null on an unsuccessful response and stays null after mapping; a missing
        // X-WP-TotalPages header yields 0 pages, while a non-numeric value makes toInt throw.
        return ModsScrollResponseData(
            body = response.body().toModel(),
            pages = response.headers()["X-WP-TotalPages"]?.toInt() ?: 0,
            code = response.code()
        )
    }

    private companion object {
        /**
         * Lists exactly the ten properties the mapper reads, joined by commas into one _fields
         * value.
         */
        @Suppress("KotlinConstantConditions")
        const val FIELDS = "id," +
                "fixedTitle," +
                "thumbnailPostLarge," +
                "AuthorName," +
                "Avatar," +
                "CategoriesName," +
                "ViewsCount," +
                "PostRating," +
                "CommentsCount," +
                "DatePublished"
    }
}
