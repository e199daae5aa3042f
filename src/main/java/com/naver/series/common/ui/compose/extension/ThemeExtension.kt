/*
 * Decides whether Compose UI should draw dark, from the app-wide AppCompat night mode or a boolean
 * attribute in a Context's theme.
 */
package com.naver.series.common.ui.compose.extension

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.R

@Composable
fun isSeriesInDarkTheme() = when (AppCompatDelegate.getDefaultNightMode()) {
    AppCompatDelegate.MODE_NIGHT_YES -> true
    AppCompatDelegate.MODE_NIGHT_NO -> false
    else -> isSystemInDarkTheme()
}

@Composable
fun Context.isViewerInDarkTheme(): Boolean {
    val typedValue = TypedValue()
    // False if the theme lacks the attribute; otherwise nonzero data means true.
    return theme.resolveAttribute(R.attr.isDarkTheme, typedValue, true) && typedValue.data != 0
}
