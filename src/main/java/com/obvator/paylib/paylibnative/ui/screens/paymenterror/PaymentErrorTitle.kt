/*
 * An error title is either literal text or a string resource id; unlike messages, it carries no
 * trace id or code.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

internal sealed class PaymentErrorTitle : Parcelable {

    @Parcelize
    data class Text(
        val text: String,
    ) : PaymentErrorTitle()

    @Parcelize
    data class ResId(
        @StringRes
        val stringResId: Int,
    ) : PaymentErrorTitle()
}
