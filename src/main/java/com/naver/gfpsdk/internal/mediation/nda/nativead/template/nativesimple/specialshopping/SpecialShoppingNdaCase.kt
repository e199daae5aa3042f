package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialshopping

/**
 * Layout sizes of the special shopping template. [Normal] cases scale a fixed base width (360dp or
 * 393dp) to the view; [Large] keeps the 393dp sizes and takes whatever width it is given.
 */
internal sealed class SpecialShoppingNdaCase(
    val baseWidthInDp: Float,
    val baseHeightInDp: Float,
    val baseHorizontalMarginInDp: Float,
    val baseTopMarginInDp: Float,
    val baseMediaSizeInDp: Float,
    val baseMediaEndMarginInDp: Float,
    val baseTitleFontSizeInDp: Float,
    val baseTitleHeightInDp: Float,
    val baseTextVerticalPaddingInDp: Float,
    val baseSpacingWhenIconVisible: Float,
    val showArrowIconMarginThreshold: Float,
) {
    open class Normal(baseWidthInDp: Float, large: Boolean) : SpecialShoppingNdaCase(
        baseWidthInDp = baseWidthInDp,
        baseHeightInDp = if (large) 156f else 148f,
        baseHorizontalMarginInDp = if (large) 28f else 24f,
        baseTopMarginInDp = if (large) 28f else 26f,
        baseMediaSizeInDp = if (large) 100f else 92f,
        baseMediaEndMarginInDp = if (large) 24f else 20f,
        baseTitleFontSizeInDp = if (large) 17f else 16f,
        baseTitleHeightInDp = if (large) 20f else 19f,
        baseTextVerticalPaddingInDp = 2f,
        baseSpacingWhenIconVisible = if (large) 36f else 24f,
        showArrowIconMarginThreshold = if (large) 63f else 49f,
    )

    object Width360 : Normal(360f, large = false)

    object Width393 : Normal(393f, large = true)

    object Large : SpecialShoppingNdaCase(
        393f, 156f, 28f, 28f, 100f, 24f, 17f, 20f, 2f, 36f, 63f
    )

    companion object {
        /** Widths from 480dp use [Large]; below, the nearest lower base width is scaled. */
        fun fromWidth(widthInDp: Float): SpecialShoppingNdaCase = when {
            widthInDp >= 480f -> Large
            widthInDp >= 393f -> Width393
            else -> Width360
        }
    }
}
