package com.naver.series.feature.viewer.common.compose.theme

import android.content.Context
import android.util.TypedValue

import androidx.compose.ui.graphics.Color

import com.naver.series.extension.android.resolveThemeAttr

/**
 * When the theme has no value for attrResId, fallback is returned; otherwise data is read as an
 * ARGB color int.
 */
fun Context.viewerThemeColor(attrResId: Int, fallback: Color): Color {
    val typedValue = resolveThemeAttr(attrResId)
    // TYPE_NULL: the attribute has no value in the current theme
    return if (typedValue.type == TypedValue.TYPE_NULL) {
        fallback
    } else {
        Color(typedValue.data)
    }
}
