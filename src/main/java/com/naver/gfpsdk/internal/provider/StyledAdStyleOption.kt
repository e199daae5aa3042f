/*
 * Works out an ad's background color from the ad-call style and uses the dark variant when the
 * theme resolves to dark.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.ads.util.toColorInt
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.ThemeResolver
import com.naver.gfpsdk.internal.services.adcall.Style

class StyledAdStyleOption(
    private val theme: AdTheme?,
    private val style: Style?,
) : AdStyleOption {

    // The dark style's color replaces the default one in dark theme; any failure yields null.
    fun getBackgroundColor(context: Context): Int? = kotlin.runCatching {
        // Starts from the light color, which is null when the style or its light part is absent.
        var backgroundColor = style?.light?.backgroundColor?.toColorInt()
        // Without a theme, the dark check is skipped and the light color stays.
        val theme = theme?.resolvedTheme
        if (theme != null && ThemeResolver.isDarkTheme(theme, context)) {
            // A missing dark color leaves the light one in place, so dark mode never drops a set
            // light color.
            style?.dark?.backgroundColor?.let { backgroundColor = it.toColorInt() }
        }
        backgroundColor
    }.getOrNull()
}
