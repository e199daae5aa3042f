/*
 * Derives viewer screen conditions from a Configuration and picks the viewer background color.
 * When optimal width is applied, the color comes from a theme attribute chosen by the night-theme
 * flag; otherwise a fixed color resource is used.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.Context
import android.content.res.Configuration

import androidx.core.content.ContextCompat

import com.naver.series.extension.android.resolveThemeAttr
import com.naver.series.resource.R

/**
 * True only when the width is strictly above 500dp, so exactly 500dp counts as narrow.
 */
internal val Configuration.isWideScreen: Boolean
    get() = screenWidthDp > 500

internal val Configuration.isNightMode: Boolean
    get() = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

internal fun Context.resolveBackgroundColor(
    isOptimalWidthApplied: Boolean,
    isNightTheme: Boolean
): Int {
    return if (isOptimalWidthApplied) {
        if (isNightTheme) {
            resolveThemeAttr(R.attr.v_b15).data
        } else {
            resolveThemeAttr(R.attr.v_b24).data
        }
    } else {
        ContextCompat.getColor(this, R.color.p02)
    }
}
