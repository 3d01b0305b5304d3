/*
 * Fetches English mod titles by id in pages and merges them into a map keyed by id. The migration
 * uses that map to fill in missing English titles of installed mods kept in preferences. Network
 * errors and non-2xx replies give empty pages, so ids that fail are absent from the map.
 */
package ru.valronor.feature.manager_page.data.repository

import android.content.Context
import java.io.IOException
import javax.inject.Inject
import ru.valronor.app.ValroNorApplication
import ru.valronor.feature.manager_page.data.ManagerApi
import ru.valronor.feature.manager_page.data.model.ModTitleData

class ModsTitlesRepository @Inject constructor(
    private val managerApi: ManagerApi,
) {
    data class LocalizedModTitles(
        val titleEn: String? = null,
    )

    suspend operator fun invoke(ids: List<Int>): Map<Int, LocalizedModTitles> {
        if (ids.isEmpty()) return emptyMap()

        val titlesById = mutableMapOf<Int, LocalizedModTitles>()
        /**
         * For example, 250 ids become requests of 100, 100 and 50. Each chunk's size is sent as
         * per_page so one page covers the whole chunk.
         */
        ids.chunked(MAX_PER_PAGE).forEach { chunk ->
            fetchModTitles(
                url = EN_POSTS_URL,
                ids = chunk
            ).forEach { modTitleData ->
                val modTitles = titlesById[modTitleData.id] ?: LocalizedModTitles()
                // A blank title keeps any title already stored for that id, so a repeated id never
                // erases one.
                titlesById[modTitleData.id] = modTitles.copy(
                    titleEn = modTitleData.fixedTitle.takeIf { it.isNotBlank() } ?: modTitles.titleEn
                )
            }
        }
        return titlesById
    }

    /**
     * Gives the installed mods saved before titles in English were kept their English titles from
     * the server.
     */
    suspend fun migrateInstalledModTitles(context: Context) {
        val preferencesService = (context.applicationContext as ValroNorApplication).preferencesService
        val titles = this(preferencesService.getInstalledMods().filter { it.titleEn == null }.map { it.id })
        if (titles.isEmpty()) return
        // The installed mods are read again here, and a title is applied only to a mod still
        // without one; all others pass through unchanged.
        preferencesService.setInstalledMods(context, preferencesService.getInstalledMods().map { mod ->
            titles[mod.id]?.titleEn?.takeIf { mod.titleEn == null }?.let { mod.copy(titleEn = it) } ?: mod
        })
    }

    private suspend fun fetchModTitles(url: String, ids: List<Int>): List<ModTitleData> {
        return try {
            val response = managerApi.getModTitles(url, ids.joinToString(","), ids.size, FIELDS)
            if (response.code() in 200..299) response.body() ?: emptyList() else emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }

    companion object {
        private const val MAX_PER_PAGE = 100
        private const val FIELDS = "id,fixedTitle,title_en"
        private const val EN_POSTS_URL = "en/wp-json/wp/v2/posts"
    }

}
