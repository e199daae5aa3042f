package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.internal.services.adcall.Style.Companion.toStyleRecord
import android.content.Context
import com.naver.ads.util.DeviceUtils
import com.naver.gfpsdk.GfpNativeSimpleBackgroundStyle
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * Resolves background style and sizes for the current theme
 */
class NativeSimpleBackgroundOption(
    private val ext: NativeData.Extension?,
    private val theme: GfpTheme,
    private val defaultBackgroundStyle: GfpNativeSimpleBackgroundStyle? = null,
    private val darkBackgroundStyle: GfpNativeSimpleBackgroundStyle? = null,
) {
    // Cached values
    private var lastIsDarkMode: Boolean? = null
    private var cachedStyleRecord: StyleRecord? = null
    private var cachedExtendedHeightDp: Float? = null
    private var cachedExtendedHeightPixels: Int? = null
    private var cachedSpecialDAGradientHeightPixels: Int? = null
    private var cachedSpecialDAAdditionalMarginPixels: Int? = null

    // RichMedia cached values
    private var richMediaBottomMarginPixels: Int? = null

    internal fun clearCache() {
        lastIsDarkMode = null
        cachedStyleRecord = null
        cachedExtendedHeightDp = null
        cachedExtendedHeightPixels = null
        cachedSpecialDAGradientHeightPixels = null
        cachedSpecialDAAdditionalMarginPixels = null
    }

    /**
     * Returns extended bottom background height for the current theme
     * @param context Context for pixel conversion
     * @param isNeededBottomMargin Whether to include 8dp margin for RichMedia ads
     * @return Total height in pixels including margin if requested
     */
    fun getExtendedBottomBackgroundHeight(
        context: Context,
        isNeededBottomMargin: Boolean,
    ): Int {
        // The pixel cache is keyed on the resolved dp value, so a theme switch that changes the dp
        // value converts again, while one that keeps the same dp value reuses the cached pixels.
        val currentExtendedHeightDp = calculateExtendedHeightDp(theme.resolvedTheme.isDarkTheme(context))
        
        // Cache pixels conversion
        if (cachedExtendedHeightDp != currentExtendedHeightDp || cachedExtendedHeightPixels == null) {
            cachedExtendedHeightDp = currentExtendedHeightDp
            cachedExtendedHeightPixels = DeviceUtils.dpToPixels(context, currentExtendedHeightDp)
        }

        // Calculate bottom margin for RichMedia ads
        val bottomMarginPixels = if (isNeededBottomMargin) {
            // This margin depends only on the fixed 8dp constant and screen density, so it is
            // converted once and reused. clearCache() does not reset it.
            richMediaBottomMarginPixels ?: run {
                val calculated = DeviceUtils.dpToPixels(context, EXPANDABLE_AD_BOTTOM_MARGIN)
                richMediaBottomMarginPixels = calculated
                calculated
            }
        } else {
            0
        }

        // After the block above the cache is always set, so the `?: 0` only satisfies the nullable
        // type. For example, 40dp at density 2.0 with the margin requested gives 80 + 16 = 96.
        return (cachedExtendedHeightPixels ?: 0) + bottomMarginPixels
    }

    /**
     * Returns special DA additional margin in pixels
     * @param context Context for pixel conversion
     * @return Margin in pixels
     */
    fun getSpecialDAAdditionalMargin(context: Context): Int {
        // Return cached value if available
        cachedSpecialDAAdditionalMarginPixels?.let { return it }
        
        // Calculate and cache the result
        val marginDp = defaultBackgroundStyle?.specialDAAdditionalMargin ?: 0f
        // This reads only defaultBackgroundStyle, so the cached value is the same in light and
        // dark themes.
        val marginPixels = DeviceUtils.dpToPixels(context, marginDp)
        cachedSpecialDAAdditionalMarginPixels = marginPixels
        
        return marginPixels
    }

    /**
     * Returns special DA gradient height in pixels
     * @param context Context for pixel conversion
     * @return Gradient height in pixels
     */
    fun getSpecialDAGradientHeight(context: Context): Int {
        // Return cached value if available
        cachedSpecialDAGradientHeightPixels?.let { return it }
        
        // Calculate and cache the result
        val gradientHeightDp = defaultBackgroundStyle?.specialDAGradientHeight ?: 0f
        // This reads only defaultBackgroundStyle, so the first converted value is reused
        // regardless of theme.
        val gradientHeightPixels = DeviceUtils.dpToPixels(context, gradientHeightDp)
        cachedSpecialDAGradientHeightPixels = gradientHeightPixels
        
        return gradientHeightPixels
    }

    /**
     * Returns style record for current theme with caching
     * Priority:
     *   - If ext exists and has a Style, StyleRecord is created from that Style.
     *   - Otherwise, StyleRecord is created from GfpNativeSimpleBackgroundStyle (DarkMode or Default).
     *
     * @param context Context for theme detection and dp-to-pixel conversion
     * @param isRichMedia Flag indicating if the ad is a RichMedia ad
     * @return StyleRecord for current theme, or null if not configured
     */
    fun getStyle(context: Context, isRichMedia: Boolean = false): StyleRecord? {
        // Dark mode is resolved on every call so that a theme change invalidates the fallback
        // cache below.
        val isDarkMode = theme.resolvedTheme.isDarkTheme(context)

        // Try to get style from ext first
        ext?.style?.let { style ->
            return style.toStyleRecord(
                context = context,
                theme = theme,
                resolveResult = if (isRichMedia) {
                    // A style from ext is rebuilt on every call and never stored in
                    // cachedStyleRecord.
                    NativeAdResolveResult.PREMIUM
                } else {
                    NativeAdResolveResult.NOT_PREMIUM
                }
            )
        }

        // Fall back to configured background style
        if (lastIsDarkMode != isDarkMode || cachedStyleRecord == null) {
            // The record is rebuilt only when the dark/light mode differs from the last call or
            // nothing is cached yet. A null style leaves the cache null, so the rebuild is
            // attempted again on the next call.
            val backgroundStyle = getConfiguredBackgroundStyle(isDarkMode)
            cachedStyleRecord = backgroundStyle?.toStyleRecord()
            lastIsDarkMode = isDarkMode
        }

        return cachedStyleRecord
    }

    /**
     * Determines whether to use bottom gradient for current theme
     * @param context Context for theme detection
     * @return true if bottom gradient is enabled in configured background style
     */
    fun isUseBottomGradient(context: Context): Boolean {
        val isDarkMode = theme.resolvedTheme.isDarkTheme(context)
        // Unlike the height lookup, a non-null dark style is used here even if it leaves the
        // gradient flag unset.
        return getConfiguredBackgroundStyle(isDarkMode)?.useBottomGradient ?: false
    }

    /**
     * Calculates extended height in dp based on theme
     * @param isDarkMode Whether current theme is dark
     * @return Extended height in dp
     */
    private fun calculateExtendedHeightDp(isDarkMode: Boolean): Float {
        // The dark height is used only when it is positive. Otherwise the default height applies
        // even in dark mode.
        if (isDarkMode && darkBackgroundStyle?.extendedBottomBackgroundHeight?.let { it > 0f } == true) {
            return darkBackgroundStyle.extendedBottomBackgroundHeight
        }
        return defaultBackgroundStyle?.extendedBottomBackgroundHeight ?: 0f
    }

    /**
     * Returns appropriate background style based on theme mode
     * @param isDarkMode Whether current theme is dark
     * @return Configured background style or default style as fallback
     */
    private fun getConfiguredBackgroundStyle(isDarkMode: Boolean): GfpNativeSimpleBackgroundStyle? {
        // In dark mode a missing dark style falls back to the default style. Light mode never uses
        // the dark style.
        return if (isDarkMode) {
            darkBackgroundStyle ?: defaultBackgroundStyle
        } else {
            defaultBackgroundStyle
        }
    }

    companion object {
        /**
         * Bottom margin in dp for RichMedia (expandable) ads
         */
        const val EXPANDABLE_AD_BOTTOM_MARGIN: Float = 8f
    }
}
