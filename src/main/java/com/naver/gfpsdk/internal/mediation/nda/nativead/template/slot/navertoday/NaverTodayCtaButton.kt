/*
 * A call-to-action bar that inflates its own layout and exposes its label text, colours and sizing
 * to the slot template. Its colours come from the Style enum, whose apply sets the background, the
 * text colour and the arrow image. Setting style or highlighted swaps the background; the
 * highlighted colour is taken from the label's option, or from a built-in default. applyRatioCase
 * copies padding and text size from an already built layout case.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.naver.ads.util.ColorUtils
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

internal class NaverTodayCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {
    companion object {
        /**
         * Used when highlighted is turned on and the label supplies no highlighted background
         * colour of its own.
         */
        private val CTA_HIGHLIGHTED_BG_COLOR_DEFAULT =
            ColorUtils.parseRGBAColor("#6f9dd7")
    }

    /**
     * These are lazy so the lookups happen after init has inflated the layout into this view.
     */
    private val ctaText: TextView by lazy { findViewById(R.id.gfp__ad__naver_today_cta_text) }
    private val ctaArrow: ImageView by lazy { findViewById(R.id.gfp__ad__naver_today_cta_arrow) }
    private var labelResource: LabelResource? = null
    /**
     * Turning highlighted off restores the current style's background colour.
     */
    var highlighted = false
        set(value) {
            field = value
            if (value) {
                val customBgColor =
                    labelResource?.labelOption?.highlightedBgColor ?: CTA_HIGHLIGHTED_BG_COLOR_DEFAULT
                background = ColorDrawable(customBgColor)
            } else {
                background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        style.ctaBgColor
                    )
                )
            }
        }
    /**
     * The initial value does not run the setter, so the layout's own colours stay until style is
     * assigned.
     */
    var style = Style.LIGHT
        set(value) {
            field = value
            value.apply(this)
        }

    enum class Style {
        LIGHT {
            override val ctaBgColor: Int =
                R.color.gfp__ad__naver_today_cta_bg_color_light
            override val ctaTextColor: Int =
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light
            override val ctaArrowImg: Int =
                R.drawable.gfp__ad__naver_today_arrow_light
        },
        DARK {
            override val ctaBgColor: Int =
                R.color.gfp__ad__naver_today_cta_bg_color_dark
            override val ctaTextColor: Int =
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark
            override val ctaArrowImg: Int =
                R.drawable.gfp__ad__naver_today_arrow_dark
        };

        @get:ColorRes
        abstract val ctaBgColor: Int

        @get:ColorRes
        abstract val ctaTextColor: Int

        @get:DrawableRes
        abstract val ctaArrowImg: Int

        /**
         * Sets all three visual pieces from this constant's resources, resolving the colours
         * against the button's context.
         */
        fun apply(target: NaverTodayCtaButton) {
            target.background = ColorDrawable(
                ContextCompat.getColor(
                    target.context,
                    ctaBgColor
                )
            )
            target.ctaText.setTextColor(
                ContextCompat.getColor(target.context, ctaTextColor)
            )
            target.ctaArrow.setImageResource(ctaArrowImg)
        }
    }

    init {
        inflate(context, R.layout.gfp__ad__naver_today_cta_button, this)
    }

    fun applyRatioCase(case: NaverTodayCase) {
        setPadding(case.ctaPaddingLeftInPixels, 0, case.ctaPaddingRightInPixels, 0)
        ctaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.ctaTextSizeInPixels)
    }

    fun getText(): CharSequence = ctaText.text

    fun getLabelResource(): LabelResource? {
        return labelResource
    }

    /**
     * A null label clears the text. The stored label also supplies the highlighted colour the next
     * time highlighted is set.
     */
    fun setLabelResource(value: LabelResource?) {
        labelResource = value
        ctaText.text = value?.text
    }
}
