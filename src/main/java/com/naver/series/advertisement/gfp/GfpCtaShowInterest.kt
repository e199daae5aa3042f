/*
 * Builds a CTA updater that either applies highlight colors or restores the colors the views had
 * when the updater was created.
 */
package com.naver.series.advertisement.gfp

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.naver.gfpsdk.LabelOption
import com.naver.series.advertisement.R
import com.naver.series.extension.android.resolveThemeAttr

@JvmSynthetic
internal fun TextView.createShowInterestUpdater(
    callToActionOption: LabelOption?,
    iconView: ImageView? = null,
    backgroundView: View = this
): CtaShowInterestUpdater {

    // Null when no option is given. While this is null, every call restores the captured colors,
    // even a call with true.
    val ctaOnBackgroundColor = callToActionOption?.getHighlightedBgColor(context)

    // The highlighted text and icon color comes from a theme attribute of the view's context.
    val ctaOnTextColor = context.resolveThemeAttr(R.attr.v_t15).data
    val ctaOnTint = ColorStateList.valueOf(ctaOnTextColor)

    // current colors, restored when interest is off
    val ctaBgOffTint = backgroundView.backgroundTintList
    // These values are read once at creation, so normal styling must already be applied. Styling
    // changed later is overwritten by any call with false.
    val ctaBgOffTintMode = backgroundView.backgroundTintMode
    val ctaOffTextColor = currentTextColor
    val ctaIconOffTint = iconView?.imageTintList

    return CtaShowInterestUpdater { showInterest: Boolean ->
        if (showInterest && ctaOnBackgroundColor != null) {
            // SRC makes the tint replace the background drawable's colors rather than blend with
            // them.
            backgroundView.backgroundTintMode = PorterDuff.Mode.SRC
            backgroundView.backgroundTintList =
                ColorStateList.valueOf(ctaOnBackgroundColor)
            setTextColor(ctaOnTextColor)
            iconView?.imageTintList = ctaOnTint
        } else {
            backgroundView.backgroundTintMode = ctaBgOffTintMode
            backgroundView.backgroundTintList = ctaBgOffTint
            setTextColor(ctaOffTextColor)
            iconView?.imageTintList = ctaIconOffTint
        }
    }
}
