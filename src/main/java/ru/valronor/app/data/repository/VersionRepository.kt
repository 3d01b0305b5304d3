package ru.valronor.app.data.repository

import java.io.IOException
import javax.inject.Inject
import ru.valronor.app.data.VersionApi
import ru.valronor.app.data.model.VersionResponseData

class VersionRepository @Inject internal constructor(
    private val versionApi: VersionApi
) {
    /** The version endpoint's answer; a request that fails on the network gives no body and code -1. */
    internal suspend operator fun invoke(versionCode: Int): VersionResponseData =
        try {
            versionApi.getVersion(versionCode).let { VersionResponseData(it.body(), it.code()) }
        } catch (e: IOException) {
            VersionResponseData(null, -1)
        }
}
