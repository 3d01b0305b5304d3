/*
 * Holds the Bigo app id and ad slot id, both required.
 */
package com.yandex.mobile.ads.mediation.base

data class BigoAdsIdentifiers(val appId: String, val slotId: String)
