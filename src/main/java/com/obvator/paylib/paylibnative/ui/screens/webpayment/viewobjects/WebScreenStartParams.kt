/*
 * Holds the options a web payment screen starts with and writes them into an Android Parcel.
 * Booleans are stored as ints, 1 or 0. The write order is save-card flag, back flag, URL, retry
 * flag, so whatever reads the Parcel back must use that same order.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects

import android.os.Parcel
import com.obvator.paylib.paylibnative.ui.common.startparams.ScreenStartParams
import unnamed.TypedParcelableCreator

data class WebScreenStartParams(
    val isCardShouldBeSaved: Boolean,
    val paymentUrl: String?,
    val isBackEnabled: Boolean,
    val isShouldRetry: Boolean,
) : ScreenStartParams {

    /**
     * The URL goes in third, not second as in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCardShouldBeSaved) 1 else 0)
        parcel.writeInt(if (isBackEnabled) 1 else 0)
        // writeString accepts null, so a missing paymentUrl is written as null.
        parcel.writeString(paymentUrl)
        parcel.writeInt(if (isShouldRetry) 1 else 0)
    }

    /**
     * Returning 0 means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WebScreenStartParams(isCardShouldBeSaved=$isCardShouldBeSaved, isBackEnabled=$isBackEnabled, " +
            "paymentUrl=$paymentUrl, isShouldRetry=$isShouldRetry)"
    }

    // Booleans count as 1 or 0; fields are combined in the same order as toString.
    override fun hashCode(): Int {
        // For example, all flags true and a null URL give ((1*31+1)*31+0)*31+1 = 30753.
        var result = if (isCardShouldBeSaved) 1 else 0
        result = result * 31 + (if (isBackEnabled) 1 else 0)
        result = result * 31 + (paymentUrl?.hashCode() ?: 0)
        result = result * 31 + (if (isShouldRetry) 1 else 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelableCreator(16)
    }
}
