package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.isDarkTheme

/**
 * Each dark-theme value falls back to its default-theme value, so a dark style only needs the
 * fields it changes.
 */
internal data class StyledLabelOption(
    override val text: String,
    private val theme: GfpTheme,
    private val style: NativeAsset.LabelStyle,
) : LabelOption {

    /**
     * Defaults must be declared before their dark counterparts, which read them. isBold is false
     * without a default style.
     */
    override val isBold: Boolean = style.default?.isBold ?: false
    override val isBoldInDarkTheme: Boolean = style.dark?.isBold ?: isBold

    override val textColor: Int? = style.default?.textColor
    override val textColorInDarkTheme: Int? = style.dark?.textColor ?: textColor

    override val highlightedBgColor: Int? = style.default?.bgColor
    override val highlightedBgColorInDarkTheme: Int? = style.dark?.bgColor ?: highlightedBgColor

    override val bgColor: Int? = style.default?.defaultBgColor
    override val bgColorInDarkTheme: Int? = style.dark?.defaultBgColor ?: bgColor

    override val borderColor: Int? = style.default?.borderColor
    override val borderColorInDarkTheme: Int? = style.dark?.borderColor ?: borderColor

    override val labelSpans: List<NativeAsset.LabelSpan>? = style.default?.labelSpans
    override val labelSpansInDarkTheme: List<NativeAsset.LabelSpan>? = style.dark?.labelSpans ?: labelSpans

    /**
     * The theme is checked again against the given context on every call rather than cached.
     */
    override fun isBold(context: Context): Boolean =
        if (isDarkTheme(theme.resolvedTheme, context)) isBoldInDarkTheme else isBold

    override fun getTextColor(context: Context): Int? =
        if (isDarkTheme(theme.resolvedTheme, context)) textColorInDarkTheme else textColor

    override fun getHighlightedBgColor(context: Context): Int? =
        if (isDarkTheme(theme.resolvedTheme, context)) highlightedBgColorInDarkTheme else highlightedBgColor

    override fun getBgColor(context: Context): Int? =
        if (isDarkTheme(theme.resolvedTheme, context)) bgColorInDarkTheme else bgColor

    override fun getBorderColor(context: Context): Int? =
        if (isDarkTheme(theme.resolvedTheme, context)) borderColorInDarkTheme else borderColor

    override fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? =
        if (isDarkTheme(theme.resolvedTheme, context)) labelSpansInDarkTheme else labelSpans
}
