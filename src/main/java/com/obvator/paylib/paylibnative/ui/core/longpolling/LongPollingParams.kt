/*
 * Bundles two wait values and a retry limit into one Parcelable class.
 */
package com.obvator.paylib.paylibnative.ui.core.longpolling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LongPollingParams(
    val firstWaitSec: Long,
    val retryWaitSec: Long,
    val retriesLimit: Int,
) : Parcelable
