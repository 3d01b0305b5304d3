package ru.valronor.app.data.repository

import javax.inject.Inject
import ru.valronor.app.data.VersionApi
import ru.valronor.app.data.model.VersionResponseData

class VersionRepository @Inject internal constructor(
    private val versionApi: VersionApi
) {
    internal suspend operator fun invoke(versionCode: Int): VersionResponseData =
        versionApi.getVersion(versionCode).let { VersionResponseData(it.body(), it.code()) }
}
