/*
 * Picks an ad background color from the ad-call style, switching to the dark-theme color when the
 * resolved theme is dark for the given context.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.ads.util.ColorUtils
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.isDarkTheme

internal class StyledAdStyleOption(
    private val theme: GfpTheme?,
    private val style: Style?,
) : AdStyleOption {

    override fun getBackgroundColor(context: Context): Int? =
        try {
            var backgroundColor = style?.default?.bgColor?.let { ColorUtils.parseRGBAColor(it) }
            val theme = theme?.resolvedTheme
            if (theme != null && theme.isDarkTheme(context)) {
                // Overrides only when a dark bgColor exists; otherwise the default color stays.
                style?.dark?.bgColor?.let { backgroundColor = ColorUtils.parseRGBAColor(it) }
            }
            backgroundColor
        } catch (throwable: Throwable) {
            // Any exception, such as one from color parsing, yields null.
            null
        }
}
