/*
 * Builds the setting layer's background: a top-to-bottom gradient that fades in a single base
 * color. The base color comes from compositing two theme color attributes.
 */
package com.naver.series.feature.viewer.common.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import com.naver.series.extension.android.resolveThemeAttr
import com.naver.series.feature.viewer.common.R

fun Context.createSettingLayerGradient(): Drawable {
    val embeddedColor = getSettingLayerBaseColor()
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            ColorUtils.setAlphaComponent(embeddedColor, 0x0),
            ColorUtils.setAlphaComponent(embeddedColor, 0xCC),
            ColorUtils.setAlphaComponent(embeddedColor, 0xFF)
        )
    )
}

fun Context.getSettingLayerBaseColor(): Int {
    val v_p11 = resolveThemeAttr(R.attr.v_p11)
    val v_v = resolveThemeAttr(R.attr.v_v)

    // v_p11 is composited over v_v, so any transparency in v_p11 lets v_v show through in the
    // returned color.
    return ColorUtils.compositeColors(
        v_p11.data,
        v_v.data
    )
}
