/*
 * Starts the Yandex Mobile Ads SDK once, when the application process starts, with an empty
 * completion callback.
 */
package ru.valronor.ads

import android.app.Application
import com.yandex.mobile.ads.common.MobileAds

class YandexAds : Application() {

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(applicationContext) { }

    }

}
