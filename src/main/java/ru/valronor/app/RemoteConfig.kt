/*
 * Copies three parts of the version endpoint's answer into PreferencesService; init must run
 * before any setter, or the lateinit field throws UninitializedPropertyAccessException.
 */
package ru.valronor.app

import ru.valronor.app.data.model.ApplicationVersion
import ru.valronor.app.data.model.FeatureToggle
import ru.valronor.app.data.model.TbValroNorEdition
import ru.valronor.common.core.utils.PreferencesService

/**
 * The remote config that the version endpoint returns, kept in the preferences that the screens read.
 */
object RemoteConfig {

    private lateinit var preferences: PreferencesService

    fun init(app: ValroNorApplication) {
        preferences = app.preferencesService
    }

    internal suspend fun setVersionTag(version: ApplicationVersion) {
        // The latest version is stored as a Long through toLong().
        preferences.setAppVersion(version.lastVersion.toLong())
    }

    internal suspend fun setCoins(toggle: FeatureToggle) {
        // Each setter only writes the preference; readers see the new value on their next read.
        preferences.setCoinEnableStatus(toggle.coins)
    }

    internal suspend fun setServicesVersion(edition: TbValroNorEdition) {
        preferences.setModAPKVersion(edition.appVersion)
    }
}
