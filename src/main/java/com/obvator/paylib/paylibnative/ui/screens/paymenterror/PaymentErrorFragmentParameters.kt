/*
 * Groups an error title, message, action placement, cancellation flag, return code and start
 * parameters into one Parcelable value.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.PaymentReturnCode
import com.obvator.paylib.paylibnative.ui.common.startparams.ScreenStartParams
import com.obvator.paylib.paylibnative.ui.routing.PlacementOwner
import kotlinx.parcelize.Parcelize

/**
 * Title, start parameters and cancellation have defaults; because title comes first, skipping it
 * needs named arguments.
 */
@Parcelize
internal data class PaymentErrorFragmentParameters(
    val errorTitle: PaymentErrorTitle? = null,
    val errorMessage: PaymentErrorMessage,
    val errorAction: PlacementOwner,
    val errorCancellationAvailable: Boolean = true,
    val errorReason: PaymentReturnCode,
    val screenStartParameters: ScreenStartParams? = null,
) : Parcelable
