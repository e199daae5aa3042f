/*
 * Holds a label's text and its light and dark styles. Each property is computed once, with the
 * dark value falling back to the light one, and each getter picks between them per call from the
 * resolved theme.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.ThemeResolver
import com.naver.gfpsdk.internal.services.adcall.NativeAsset

data class StyledLabelOption(
    override val text: String,
    private val theme: AdTheme,
    private val style: NativeAsset.LabelStyle
) : LabelOption {

    /**
     * Bold defaults to false when the light style is absent, and the dark flag inherits it: light
     * bold true with dark null gives true in both themes.
     */
    private val isBold: Boolean = style.light?.isBold ?: false
    private val isBoldInDarkTheme: Boolean = style.dark?.isBold ?: isBold
    val textColor: Int? = style.light?.textColor
    /**
     * Each dark value falls back to its light value, so it is null only when both are missing.
     */
    val textColorInDarkTheme: Int? = style.dark?.textColor ?: textColor
    val highlightedBgColor: Int? = style.light?.highlightedBgColor
    val highlightedBgColorInDarkTheme: Int? = style.dark?.highlightedBgColor ?: highlightedBgColor
    val bgColor: Int? = style.light?.bgColor
    val bgColorInDarkTheme: Int? = style.dark?.bgColor ?: bgColor
    val borderColor: Int? = style.light?.borderColor
    val borderColorInDarkTheme: Int? = style.dark?.borderColor ?: borderColor
    /**
     * Spans fall back as whole lists, so a dark list, even an empty one, fully replaces the light
     * one.
     */
    val labelSpans: List<NativeAsset.LabelSpan>? = style.light?.labelSpans
    val labelSpansInDarkTheme: List<NativeAsset.LabelSpan>? = style.dark?.labelSpans ?: labelSpans

    override fun isBold(): Boolean = isBold
    fun isBoldInDarkTheme(): Boolean = isBoldInDarkTheme

    /**
     * The dark check runs on every call with the given context; nothing about it is cached.
     */
    override fun getTextColor(context: Context): Int? =
        if (ThemeResolver.isDarkTheme(theme.resolvedTheme, context)) textColorInDarkTheme else textColor

    override fun getBgColor(context: Context): Int? =
        if (ThemeResolver.isDarkTheme(theme.resolvedTheme, context)) bgColorInDarkTheme else bgColor

    override fun getBorderColor(context: Context): Int? =
        if (ThemeResolver.isDarkTheme(theme.resolvedTheme, context)) borderColorInDarkTheme else borderColor

    fun getHighlightedBgColor(context: Context): Int? =
        if (ThemeResolver.isDarkTheme(theme.resolvedTheme, context)) highlightedBgColorInDarkTheme else highlightedBgColor

    fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? =
        if (ThemeResolver.isDarkTheme(theme.resolvedTheme, context)) labelSpansInDarkTheme else labelSpans

    /**
     * Theme-aware form of the no-argument isBold, which always returns the light flag.
     */
    fun isBold(context: Context): Boolean =
        if (ThemeResolver.isDarkTheme(theme.resolvedTheme, context)) isBoldInDarkTheme() else isBold()
}
