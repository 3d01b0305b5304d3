/*
 * Hands out the Mintegral SDK instance by delegating directly to MBridgeSDKFactory.
 */
package com.yandex.mobile.ads.mediation.base

import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory

object MintegralWorkaroundSDKFactory {

    fun getMBridgeSDK(): MBridgeSDK {
        return MBridgeSDKFactory.getMBridgeSDK()
    }
}
