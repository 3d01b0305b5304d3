/*
 * Carries two required flags for invoice details and subscription, plus an optional return code,
 * visible amount label and additional message, each defaulting to null.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess

import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.PaymentReturnCode
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PaymentSuccessFragmentParameters(
    val isInvoiceDetailsShouldBeShown: Boolean,
    val paymentReturnCode: PaymentReturnCode? = null,
    val paymentVisibleAmountLabel: String? = null,
    val isSubscription: Boolean,
    val additionalMessage: String? = null,
) : Parcelable
