/*
 * Turns a label style into per-theme values, computing light and dark variants once at
 * construction and choosing between them on each call by whether the resolved theme is dark for
 * the context. Each dark value falls back to its light value when the dark style omits it, so a
 * missing dark section reproduces the light appearance.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.isDarkTheme

internal data class StyledLabelOption(
    override val text: String,
    private val theme: GfpTheme,
    private val style: NativeAsset.LabelStyle,
) : LabelOption {

    override val isBold: Boolean = style.default?.isBold ?: false
    /**
     * Example: a default isBold of true with no dark isBold gives true here; a dark isBold of
     * false would give false.
     */
    val isBoldInDarkTheme: Boolean = style.dark?.isBold ?: isBold

    val textColor: Int? = style.default?.textColor
    val textColorInDarkTheme: Int? = style.dark?.textColor ?: textColor

    override val highlightedBgColor: Int? = style.default?.bgColor
    val highlightedBgColorInDarkTheme: Int? = style.dark?.bgColor ?: highlightedBgColor

    val bgColor: Int? = style.default?.defaultBgColor
    val bgColorInDarkTheme: Int? = style.dark?.defaultBgColor ?: bgColor

    val borderColor: Int? = style.default?.borderColor
    val borderColorInDarkTheme: Int? = style.dark?.borderColor ?: borderColor

    val labelSpans: List<NativeAsset.LabelSpan>? = style.default?.labelSpans
    val labelSpansInDarkTheme: List<NativeAsset.LabelSpan>? = style.dark?.labelSpans ?: labelSpans

    /**
     * Re-resolves the theme against the given context on every call rather than caching it, so the
     * same instance can answer differently per context.
     */
    fun isBold(context: Context): Boolean =
        if (theme.resolvedTheme.isDarkTheme(context)) isBoldInDarkTheme else isBold

    override fun getTextColor(context: Context): Int? =
        if (theme.resolvedTheme.isDarkTheme(context)) textColorInDarkTheme else textColor

    override fun getHighlightedBgColor(context: Context): Int? =
        if (theme.resolvedTheme.isDarkTheme(context)) highlightedBgColorInDarkTheme else highlightedBgColor

    override fun getBgColor(context: Context): Int? =
        if (theme.resolvedTheme.isDarkTheme(context)) bgColorInDarkTheme else bgColor

    override fun getBorderColor(context: Context): Int? =
        if (theme.resolvedTheme.isDarkTheme(context)) borderColorInDarkTheme else borderColor

    fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? =
        if (theme.resolvedTheme.isDarkTheme(context)) labelSpansInDarkTheme else labelSpans
}
