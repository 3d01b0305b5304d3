package ru.valronor.common.core.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels at the screen's density.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()
