/*
 * A rounded, clickable button whose background colour, text colour, icon and optional text come
 * from a ButtonStyle run through StyleMapper. Assigning style applies the mapped values at once.
 * animateStyle instead cross-fades the icon and text and interpolates both colours over 500 ms.
 * The private colour fields mirror the last applied colours, so the animations start from what is
 * on screen; that only holds while colour changes go through the private setters, which the
 * companion exposes to the listener classes.
 */
package ru.melrano.sdakit.paylibnative.ui.common.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.a_2
import com.google.android.material.textfield.b_2
import paylibui.ApplyBackgroundColorListener
import paylibui.ApplyIconListener
import paylibui.ApplyTextColorListener
import paylibui.ApplyTextListener
import paylibui.ButtonStyle
import paylibui.RoundedOutlineProvider
import paylibui.StyleMapper
import ru.melrano.sdakit.paylibnative.ui.R
import ru.melrano.sdakit.paylibnative.ui.databinding.PaylibButtonBinding

internal class PaylibButton constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val styleMapper = StyleMapper(context)

    private val binding = PaylibButtonBinding.inflate(LayoutInflater.from(context), this)

    @ColorInt
    private var backgroundColor: Int = Color.WHITE

    @ColorInt
    private var textColor: Int = Color.WHITE

    /**
     * The raw style is stored but the mapped one is applied. A mapped style with null text leaves
     * the current text unchanged.
     */
    internal var style: ButtonStyle = ButtonStyle.Default(null)
        set(value) {
            val newStyle = styleMapper.map(value)
            setCustomBackgroundColor(newStyle.backgroundColor)
            setTextColor(newStyle.textColor)
            setIcon(newStyle.icon)
            newStyle.text?.let { text = it }

            field = value
        }

    internal var text: CharSequence? = null
        set(value) {
            binding.text.text = value
            field = value
        }

    internal var enabled = true
        set(value) {
            // Besides the view's enabled state, a disabled button is drawn at 40% opacity.
            isEnabled = value
            alpha = if (value) 1f else 0.4f

            field = value
        }

    init {
        // The typed array is recycled in finally, so it is released even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.PaylibButton, 0, 0).run {
            try {
                val styleIndex = getInt(R.styleable.PaylibButton_style, DEFAULT_STYLE)
                // The XML integer picks one of five styles. Any other value, e.g. 7, falls back to
                // Default(null), the same as the default 0.
                style = when (styleIndex) {
                    0 -> ButtonStyle.Default(null)
                    1 -> ButtonStyle.Outline()
                    2 -> ButtonStyle.Primary
                    3 -> ButtonStyle.Secondary
                    4 -> ButtonStyle.Ghost
                    else -> ButtonStyle.Default(null)
                }
                // Runs after style, so XML text replaces any text the style mapped. A missing
                // attribute yields an empty string, not null.
                text = getString(R.styleable.PaylibButton_text) ?: ""
                enabled = getBoolean(0, true)
            } finally {
                recycle()
            }
        }

        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.paylib_button_height)
        gravity = Gravity.CENTER

        val cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.paylib_button_corner_radius)
        val outValue = TypedValue()
        // Resolves the theme's selectable background to a resource id and uses it as the
        // foreground, layering touch feedback over the solid background colour.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        // Clipping to the rounded outline keeps both the background and the foreground inside the
        // corner radius.
        outlineProvider = RoundedOutlineProvider(cornerRadius)
        clipToOutline = true
    }

    private fun setCustomBackgroundColor(value: Int) {
        setBackgroundColor(value)
        // Cached so the next animateStyle starts its colour interpolation from this value.
        backgroundColor = value
    }

    private fun setTextColor(value: Int) {
        binding.text.setTextColor(value)
        textColor = value
    }

    private fun setIcon(value: Drawable?) {
        binding.icon.setImageDrawable(value)
        // GONE rather than INVISIBLE, so an absent icon takes no space in the row.
        binding.icon.visibility = if (value != null) VISIBLE else GONE
    }

    /**
     * Unlike the style setter, this leaves the style field unchanged. The icon and text each fade
     * out over 250 ms, hand their new content to a listener on that fade-out, then fade back in
     * over 250 ms. Both colours interpolate for 500 ms at the same time.
     */
    internal fun animateStyle(newButtonStyle: ButtonStyle) {
        val newStyle = styleMapper.map(newButtonStyle)
        val newIcon = newStyle.icon
        val newText = newStyle.text

        val iconAnimator = AnimatorSet().apply {
            playSequentially(
                ObjectAnimator.ofFloat(binding.icon, ALPHA, 1f, 0f).apply {
                    addListener(ApplyIconListener(this@PaylibButton, newIcon))
                    duration = ICON_TEXT_ANIMATE_DURATION / 2
                },
                ObjectAnimator.ofFloat(binding.icon, ALPHA, 0f, 1f).apply {
                    duration = ICON_TEXT_ANIMATE_DURATION / 2
                }
            )
        }
        iconAnimator.start()

        // When the mapped style has no text, the text is neither faded nor changed.
        newText?.let {
            val textAnimator = AnimatorSet().apply {
                playSequentially(
                    ObjectAnimator.ofFloat(binding.text, ALPHA, 1f, 0f).apply {
                        addListener(ApplyTextListener(this@PaylibButton, it))
                        duration = ICON_TEXT_ANIMATE_DURATION / 2
                    },
                    ObjectAnimator.ofFloat(binding.text, ALPHA, 0f, 1f).apply {
                        duration = ICON_TEXT_ANIMATE_DURATION / 2
                    }
                )
            }
            textAnimator.start()
        }

        val newTextColor = newStyle.textColor
        ValueAnimator().apply {
            setIntValues(this@PaylibButton.textColor, newTextColor)
            // ArgbEvaluator interpolates each colour channel separately. Plain int interpolation
            // of packed ARGB values would pass through unrelated colours.
            setEvaluator(ArgbEvaluator())
            duration = TEXT_COLOR_ANIMATE_DURATION
            addUpdateListener(a_2(this@PaylibButton, 1))

            addListener(ApplyTextColorListener(this@PaylibButton, newTextColor))
        }.start()

        val newBackgroundColor = newStyle.backgroundColor
        ValueAnimator().apply {
            setIntValues(this@PaylibButton.backgroundColor, newBackgroundColor)
            setEvaluator(ArgbEvaluator())
            duration = BACKGROUND_COLOR_ANIMATE_DURATION
            addUpdateListener(b_2(this@PaylibButton, 1))
            addListener(ApplyBackgroundColorListener(this@PaylibButton, newBackgroundColor))
        }.start()
    }

    companion object {
        private const val DEFAULT_STYLE = 0

        /**
         * Each fade-out or fade-in uses half of this, 250 ms, so an icon or text swap also takes
         * 500 ms in total.
         */
        private const val ICON_TEXT_ANIMATE_DURATION = 500L
        private const val TEXT_COLOR_ANIMATE_DURATION = 500L
        private const val BACKGROUND_COLOR_ANIMATE_DURATION = 500L

        // Static entry points to the private setters
        @JvmStatic
        internal fun applyCustomBackgroundColor(button: PaylibButton, @ColorInt value: Int) {
            button.setCustomBackgroundColor(value)
        }

        @JvmStatic
        internal fun applyTextColor(button: PaylibButton, @ColorInt value: Int) {
            button.setTextColor(value)
        }

        @JvmStatic
        internal fun applyIcon(button: PaylibButton, value: Drawable?) {
            button.setIcon(value)
        }
    }
}
