/*
 * Describes the Chartboost adapter in two forms: mediation adapter info and a Chartboost Mediation
 * object. Both are rebuilt on each read and share one adapter version.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Mediation
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.common.MobileAds

internal class ChartboostAdapterInfoProvider(
    private val chartboostVersionProvider: ChartboostVersionProvider,
) {

    private val adapterVersion = "9.3.1.6"

    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo.Builder()
            .setAdapterVersion(adapterVersion)
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(chartboostVersionProvider.getVersion())
            .build()

    /**
     * Passes the mediation type, the host ads library version and the adapter version, in that
     * order.
     */
    val mediation: Mediation
        get() = Mediation(
            MEDIATION_TYPE,
            MobileAds.getLibraryVersion(),
            adapterVersion,
        )

    private companion object {
        private const val MEDIATION_NETWORK = "chartboost"
        private const val MEDIATION_TYPE = "Yandex"
    }
}
