/*
 * Span that draws the text it covers with a drop shadow by setting the given radius, offsets and
 * color as the paint's shadow layer; a null paint is skipped.
 */
package com.yandex.div.core.view2.spannable

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class ShadowSpan(private val shadow: ShadowParams) : CharacterStyle() {
    data class ShadowParams(
        val offsetX: Float,
        val offsetY: Float,
        val radius: Float,
        val color: Int
    )

    override fun updateDrawState(tp: TextPaint?) {
        tp?.setShadowLayer(shadow.radius, shadow.offsetX, shadow.offsetY, shadow.color)
    }
}
