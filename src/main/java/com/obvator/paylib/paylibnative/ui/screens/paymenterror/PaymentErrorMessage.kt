/*
 * An error message is either literal text or a string resource id; the sealed parent lets a when
 * cover both.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

internal sealed class PaymentErrorMessage : Parcelable {
    /**
     * Both variants override these, so trace id and code read without a type check.
     */
    abstract val traceId: String?
    abstract val code: String?

    @Parcelize
    data class Text(
        val text: String,
        override val traceId: String?,
        override val code: String?,
    ) : PaymentErrorMessage()

    @Parcelize
    data class ResId(
        @StringRes
        val stringResId: Int,
        override val traceId: String?,
        override val code: String?,
    ) : PaymentErrorMessage()
}
