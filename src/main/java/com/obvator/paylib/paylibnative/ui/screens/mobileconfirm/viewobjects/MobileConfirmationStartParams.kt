/*
 * Carries a phone number and SMS confirmation constraints as screen start parameters; Parcelize
 * generates the parcel code for both fields.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects

import com.obvator.paylib.paylibnative.ui.common.startparams.ScreenStartParams
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MobileConfirmationStartParams(
    val phoneNumber: String,
    val smsConfirmConstraints: SmsConfirmConstraints,
) : ScreenStartParams
