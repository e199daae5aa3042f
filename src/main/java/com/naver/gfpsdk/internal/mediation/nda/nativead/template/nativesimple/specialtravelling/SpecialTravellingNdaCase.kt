/*
 * Picks one of three dimension sets for a simple native travel ad layout from the available width
 * in dp, and returns every dimension as pixels multiplied by a scale factor. The companion's
 * fromWidth chooses the case. Each subclass supplies the width-dependent dp values, and the
 * constants below are shared by all cases. Every scaled getter recomputes dp-to-pixel conversion
 * times scaleFactor through the held Context on each read, so nothing is cached.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialtravelling

import android.content.Context
import com.naver.ads.util.DeviceUtils

internal sealed class SpecialTravellingNdaCase(private val context: Context) {

    companion object {
        /**
         * Thresholds are tested from the largest down, so 393 or more never reaches the 360
         * branch. For example, 400 gives Width393Plus, 375 gives Width360To392 and 320 gives
         * WidthUnder360 with a scale of 320/360 ≈ 0.889. NaN fails both comparisons and lands in
         * the else branch, and a width of 0 yields scale 0, so every scaled value is 0.
         */
        fun fromWidth(context: Context, widthInDp: Float): SpecialTravellingNdaCase {
            return when {
                widthInDp >= 393f -> Width393Plus(context)
                widthInDp >= 360f -> Width360To392(context)
                else -> WidthUnder360(context, widthInDp)
            }
        }
    }

    /**
     * Open so WidthUnder360 can reuse these 360dp values unchanged and only replace scaleFactor,
     * which stays 1 here.
     */
    open class Width360To392(context: Context) : SpecialTravellingNdaCase(context) {
        override val baseWidthInDp = 360f
        override val baseHorizontalMarginInDp = 24f
        override val baseMarginTopInDp = 36f
        override val baseMediaSizeInDp = 92f
        override val baseMediaMarginRightInDp = 20f
        override val baseMediaMarginRightWhenIconVisibleInDp = 24f
        override val baseTitleHeightInDp = 19f
        override val baseTitleTextSizeInDp = 16f
        override val baseTitleMarginTopInDp = 13f
        override val baseTitleMarginTopWithoutSecondLineInDp = 25f
        override val baseTitleMarginBottomWithoutSecondLineInDp = 6f
        override val baseShowArrowIconMarginThresholdInDp = 49f
    }

    /**
     * Widths above 393 still use these values at scale 1, so scaledWidthInPx stays at 393dp in
     * pixels rather than the measured width.
     */
    class Width393Plus(context: Context) : SpecialTravellingNdaCase(context) {
        override val baseWidthInDp = 393f
        override val baseHorizontalMarginInDp = 28f
        override val baseMarginTopInDp = 28f
        override val baseMediaSizeInDp = 100f
        override val baseMediaMarginRightInDp = 24f
        override val baseMediaMarginRightWhenIconVisibleInDp = 36f
        override val baseTitleHeightInDp = 20f
        override val baseTitleTextSizeInDp = 17f
        override val baseTitleMarginTopInDp = 17f
        override val baseTitleMarginTopWithoutSecondLineInDp = 28f
        override val baseTitleMarginBottomWithoutSecondLineInDp = 8f
        override val baseShowArrowIconMarginThresholdInDp = 63f
    }

    // Scales the 360dp layout down to the measured width.
    class WidthUnder360(
        context: Context,
        private val measuredWidthInDp: Float,
    ) : Width360To392(context) {
        /**
         * A getter rather than a stored value, so it reads measuredWidthInDp only when accessed,
         * after construction has finished. baseWidthInDp here is the inherited 360.
         */
        override val scaleFactor: Float
            get() = measuredWidthInDp / baseWidthInDp
    }

    /**
     * Overridden with backing fields in the subclasses, so they must not be read during this base
     * class's initialization, where they would still be 0.
     */
    abstract val baseWidthInDp: Float
    abstract val baseHorizontalMarginInDp: Float
    abstract val baseMarginTopInDp: Float
    abstract val baseMediaSizeInDp: Float
    abstract val baseMediaMarginRightInDp: Float
    abstract val baseMediaMarginRightWhenIconVisibleInDp: Float
    abstract val baseTitleHeightInDp: Float
    abstract val baseTitleTextSizeInDp: Float
    abstract val baseTitleMarginTopInDp: Float
    abstract val baseTitleMarginTopWithoutSecondLineInDp: Float
    abstract val baseTitleMarginBottomWithoutSecondLineInDp: Float
    abstract val baseShowArrowIconMarginThresholdInDp: Float

    /**
     * Shared by every case, and still multiplied by scaleFactor in the getters below.
     */
    private val baseBottomMarginInDp = 12f
    private val baseMoreIconSizeInDp = 24f
    private val baseMoreIconMarginInDp = 4f
    private val baseTitleMarginBottomInDp = 6f
    private val baseSecondThirdLineHeightInDp = 17f
    private val baseSecondThirdLineTextSizeInDp = 14f
    private val baseDiscountPriceMarginBottomInDp = 7f
    private val baseDotIconSizeInDp = 3f
    private val baseStarIconSizeInDp = 12f
    private val baseStarIconMarginRightInDp = 2f
    private val baseSpacingBetweenTextInDp = 4f
    private val baseArrowIconSizeInDp = 24f

    /**
     * The default of 1 leaves the 360 and 393 cases at their design size.
     */
    open val scaleFactor: Float = 1f
    /**
     * Stays in dp and ignores scaleFactor. Both fixed cases give 140: 36+92+12 for the 360 case
     * and 28+100+12 for the 393 case.
     */
    val baseHeightInDp: Float
        get() = baseMarginTopInDp + baseMediaSizeInDp + baseBottomMarginInDp

    /**
     * For WidthUnder360 this equals the measured width in pixels. At density 2 with width 320, the
     * result is 720px × 0.889 = 640px.
     */
    val scaledWidthInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseWidthInDp) * scaleFactor
    val scaledHorizontalMarginInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseHorizontalMarginInDp) * scaleFactor
    val scaledMarginTopInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseMarginTopInDp) * scaleFactor
    val scaledMediaSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseMediaSizeInDp) * scaleFactor
    val scaledMediaMarginRightInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseMediaMarginRightInDp) * scaleFactor
    val scaledMediaMarginRightWhenIconVisibleInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseMediaMarginRightWhenIconVisibleInDp) * scaleFactor
    val scaledTitleHeightInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseTitleHeightInDp) * scaleFactor
    val scaledTitleTextSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseTitleTextSizeInDp) * scaleFactor
    val scaledTitleMarginTopInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseTitleMarginTopInDp) * scaleFactor
    /**
     * Returns pixels like its neighbours, despite lacking the InPx suffix.
     */
    val scaledTitleMarginTopWithoutSecondLine: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseTitleMarginTopWithoutSecondLineInDp) * scaleFactor
    val scaledTitleMarginBottomWithoutSecondLineInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseTitleMarginBottomWithoutSecondLineInDp) * scaleFactor
    val scaledShowArrowIconMarginThresholdInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseShowArrowIconMarginThresholdInDp) * scaleFactor

    val scaledBottomMarginInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseBottomMarginInDp) * scaleFactor
    val scaledMoreIconSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseMoreIconSizeInDp) * scaleFactor
    val scaledMoreIconMarginInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseMoreIconMarginInDp) * scaleFactor
    val scaledTitleMarginBottomInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseTitleMarginBottomInDp) * scaleFactor
    val scaledSecondThirdLineHeightInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseSecondThirdLineHeightInDp) * scaleFactor
    val scaledSecondThirdLineTextSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseSecondThirdLineTextSizeInDp) * scaleFactor
    val scaledDiscountPriceMarginBottomInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseDiscountPriceMarginBottomInDp) * scaleFactor
    val scaledDotIconSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseDotIconSizeInDp) * scaleFactor
    val scaledStarIconSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseStarIconSizeInDp) * scaleFactor
    val scaledStarIconMarginRightInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseStarIconMarginRightInDp) * scaleFactor
    val scaledSpacingBetweenTextInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseSpacingBetweenTextInDp) * scaleFactor
    val scaledArrowIconSizeInPx: Float
        get() = DeviceUtils.dpToPixelsAsFloat(context, baseArrowIconSizeInDp) * scaleFactor
}
