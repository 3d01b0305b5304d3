/*
 * Describes the Bigo Ads adapter to mediation: each read of adapterInfo builds a new info object
 * from a fixed adapter version, the network name and the current SDK version.
 */
package com.yandex.mobile.ads.mediation.base

import com.quarilin.ads.mediation.base.MediatedAdapterInfo

class BigoAdsAdapterInfoProvider(
    private val versionProvider: BigoAdsVersionProvider = BigoAdsVersionProvider(),
) {
    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo.Builder()
            .setAdapterVersion("4.7.4.0")
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(versionProvider.version)
            .build()

    companion object {
        private const val MEDIATION_NETWORK = "bigoads"
    }
}
