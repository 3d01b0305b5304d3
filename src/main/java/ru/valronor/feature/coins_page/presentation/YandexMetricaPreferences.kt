package ru.valronor.feature.coins_page.presentation

import io.appmetrica.analytics.AppMetrica
import ru.valronor.common.core.utils.PreferencesService

/**
 * The coins screen's reports to AppMetrica (formerly Yandex Metrica): [init] names the signed-in
 * user in the reports, [sendGetReward] reports a reward received for an ad.
 */
class YandexMetricaPreferences private constructor() {

    suspend fun init(preferencesService: PreferencesService) {
        AppMetrica.setUserProfileID(preferencesService.getUserId()?.toString())
    }

    fun sendGetReward() {
        AppMetrica.reportEvent("get_reward")
    }

    companion object {
        private val instance = YandexMetricaPreferences()

        fun getInstance(preferencesService: PreferencesService) = instance
    }
}
