package ru.valronor.feature.manager_page.data.repository

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.feature.manager_page.data.ManagerApi
import ru.ok.tracer.crash.report.TracerCrashReport

class ModsUpdatedAtRepository @Inject constructor(
    private val managerApi: ManagerApi,
) {
    /**
     * Returns null on a non-2xx code or a network error, so callers can tell failure from an empty
     * result.
     */
    suspend operator fun invoke(ids: List<Int>): Map<Int, Long>? {
        return try {
            val response = managerApi.getModsUpdatedAt(ids.joinToString(","))
            if (response.code() in 200..299) {
                // Update times come in UTC; the result is in epoch seconds
                response.body()?.associate {
                    // A new formatter per item, because SimpleDateFormat is not thread-safe; a
                    // missing or unparseable time throws rather than yielding null.
                    it.id to SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(it.updateTime)!!.time / 1000
                }
            } else {
                // Only non-2xx codes are reported; IOException is silently treated as null.
                TracerCrashReport.report(
                    IllegalStateException("ModsUpdatedAtRepository got ${response.code()} for ids = $ids")
                )
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * The ids of the installed mods that the server updated after they were installed; none when
     * the update times can't be had.
     */
    suspend fun getDeprecatedModsIds(ids: Set<Int>, mods: List<InstalledModModel>): List<Int> {
        val updatedAt = this(ids.toList()) ?: return emptyList()
        return mods.filter { mod -> updatedAt[mod.id]?.let { it > mod.updatedAt } == true }.map { it.id }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
