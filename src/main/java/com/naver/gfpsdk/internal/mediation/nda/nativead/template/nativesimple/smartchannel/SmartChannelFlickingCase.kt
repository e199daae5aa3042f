/*
 * Computes the pixel geometry of one flicking smart-channel slot from its container's measured
 * size and the ad's title text. The constructor first derives a scale factor from the container
 * height, capped at 100dp and taken relative to 80dp. It then works out the margins, the base
 * width, the media height and the text area width, and finally lays out the title with a
 * StaticLayout to fix its line count (1 or 2) and its height. The view reads these fields during
 * measure and layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import com.naver.ads.util.TextViewUtils.toTextMeasurementParams
import com.naver.ads.util.TextViewUtils.getStaticLayout
import android.content.Context
import android.text.TextPaint
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.TextViewUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate

/**
 * 현재는 각 디바이스(해상도) 대응을 위해 디바이스에 따라 스케일링만 적용되고
 * 디자인은 변경되지 않음
 */
internal class SmartChannelFlickingCase(
    viewGroup: ViewGroup,
    val indexInSlots: Int,
    val productText: String
) : SlotNativeTemplateView.AspectRatioCase {

    companion object {
        private const val MAX_HEIGHT = 100f
        private const val DEFAULT_HEIGHT = 80f

        private const val PRODUCT_FONT_SIZE = 14f

        @VisibleForTesting
        internal const val BASE_LEFT_MARGIN = 20f
        @VisibleForTesting
        internal const val BASE_RIGHT_MARGIN = 16f
        @VisibleForTesting
        internal const val MAX_RIGHT_MARGIN = 24f

        const val MAX_WIDTH_IN_DP = 550f
        @VisibleForTesting
        internal const val DEFAULT_WIDTH = 240f

        private const val PRODUCT_1_LINE_HEIGHT = 16f
        private const val PRODUCT_2_LINE_HEIGHT = 32f

        private const val VERTICAL_MARGIN = 11f
        private const val TEXT_AREA_LEFT_MARGIN = 12f

        /**
         * Product 타이틀의 라인 수를 미리 계산한 case를 생성하는 factory 메소드.
         */
        @JvmStatic
        fun createWithProductLineCount(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate
        ): SmartChannelFlickingCase {
            // A missing title becomes an empty string, so the text measurement in init still runs.
            val productText = resolvedAd.getResolvedLabelResource("title")?.text ?: ""
            return SmartChannelFlickingCase(viewGroup, resolvedAd.slotPosition, productText)
        }
    }

    override val baseHeightInDp: Float
    override val shouldScaleNonMedia: Boolean = true
    override val baseWidthInDp: Float

    internal var mediaHeightInPixel: Float
    internal var verticalMarginInPixel: Float
    internal var leftMarginInPixel: Float
    internal var rightMarginInPixel: Float
    internal var productHeightInPixel: Float
    internal var productFontSizeInPixel: Float
    internal var textAreaLeftMarginInPixel: Float
    internal var textAreaWidthInPixel: Float
    /**
     * Capped at 2 in init, and the view uses it as the title's max lines.
     */
    internal var productLineCount: Int = 1

    internal var scaleFactor = 1.0f

    init {
        /* 1. 광고가 노출될 컨테이너의 바운더리를 계산 */
        val context = viewGroup.context
        // An unmeasured container falls back to MAX_HEIGHT, which gives a scale of 1.25 that
        // getBaseHeightRatio then caps to 1.
        val height = when {
            viewGroup.measuredHeight > 0 -> DeviceUtils.pixelsToDpAsFloat(context, viewGroup.measuredHeight)
            else -> MAX_HEIGHT
        }

        baseHeightInDp = height.coerceAtMost(MAX_HEIGHT)
        // Because the ratio is capped at 1, scaling only ever shrinks the design. For example,
        // 60dp gives 0.75, while 120dp is capped to 100dp, whose ratio 1.25 becomes 1.
        scaleFactor = getBaseHeightRatio(baseHeightInDp / DEFAULT_HEIGHT)

        val width = when {
            // The container's own left and right margins are removed before converting to dp. When
            // there is no measurement, the code uses getScreenWidth, or 0 if that is null.
            viewGroup.measuredWidth > 0 -> DeviceUtils.pixelsToDpAsFloat(
                context,
                viewGroup.measuredWidth - ((viewGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((viewGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            )
            else -> DeviceUtils.getScreenWidth(context)?.toFloat() ?: 0f
        }

        /* 2. 광고의 여백을 대응하여 마진 계산 */
        leftMarginInPixel = DeviceUtils.dpToPixelsAsFloat(context, leftMarginInDp() * scaleFactor)
        rightMarginInPixel = DeviceUtils.dpToPixelsAsFloat(context, getRightMarginInDpForBaseWidth(width, scaleFactor) * scaleFactor)

        /* 3. 화면 넓이에 따른 Baseline 계산 */
        val lastVisibleSpace = getSecondVisibleLength(width, scaleFactor)
        // A positive peek length means the slot leaves that much room for the next slot. For
        // example, 300dp at scale 1 gives 300-100 = 200dp. A peek length of 0 gives a fixed width
        // instead: at 600dp and scale 1 that is (240+24)*1 = 264dp.
        baseWidthInDp = if (lastVisibleSpace > 0f) {
            width - lastVisibleSpace
        } else {
            (DEFAULT_WIDTH + getRightMarginInDpForBaseWidth(width, scaleFactor)) * scaleFactor
        }

        /* 4. 광고 소재의 Size 및 Margin 계산 */
        mediaHeightInPixel = DeviceUtils.dpToPixelsAsFloat(context, baseHeightInDp) -
                DeviceUtils.dpToPixelsAsFloat(context, VERTICAL_MARGIN * scaleFactor * 2)
        // The media height two lines above is the base height less the top and bottom margins. At
        // 80dp and scale 1 that is 80-22 = 58dp.
        verticalMarginInPixel = DeviceUtils.dpToPixelsAsFloat(context, VERTICAL_MARGIN * scaleFactor)
        textAreaLeftMarginInPixel = DeviceUtils.dpToPixelsAsFloat(context, TEXT_AREA_LEFT_MARGIN * scaleFactor)
        // This call reads baseWidthInDp, mediaHeightInPixel and both side margins, so all of them
        // must be assigned before it.
        var measuredWidth = calculateTextAreaWidth(context)
        productFontSizeInPixel = DeviceUtils.dpToPixelsAsFloat(context, PRODUCT_FONT_SIZE * scaleFactor)

        // 1. 소재 width의 텍스트 영역을제한.
        // 2. 미리 구한 measuredWidth 지정 및 최대 2줄 제한.
        var lineHeight: Float

        // The paint is replaced by a plain TextPaint at the scaled font size, and the width is
        // limited to the available text width, so line breaks follow that width.
        val textMeasurementParams = NasTextView(context).toTextMeasurementParams().copy(
            textPaint = TextPaint().apply {
                textSize = productFontSizeInPixel
            },
            width = measuredWidth.toInt()
        )

        val staticLayout = textMeasurementParams.getStaticLayout(productText)
        productLineCount = staticLayout.lineCount.coerceAtMost(2)

        // With two lines, the width shrinks to the widest laid-out line so the text area fits the
        // text. A single line keeps the full available width.
        textAreaWidthInPixel = if (productLineCount == 2) {
            var max = staticLayout.getLineMax(0)
            for (line in 1 until productLineCount) {
                max = Math.max(max, staticLayout.getLineMax(line))
            }
            max
        } else {
            measuredWidth
        }

        // This gives 16dp for one line or 32dp for two, scaled.
        lineHeight = if (productLineCount == 2) PRODUCT_2_LINE_HEIGHT else PRODUCT_1_LINE_HEIGHT
        productHeightInPixel = DeviceUtils.dpToPixelsAsFloat(context, lineHeight * scaleFactor)
    }

    @VisibleForTesting
    internal fun leftMarginInDp() = when (indexInSlots) {
        0 -> BASE_LEFT_MARGIN
        else -> 0f
    }

    @VisibleForTesting
    internal fun getRightMarginInDpForBaseWidth(measuredWidthInDp: Float, heightRatio: Float) = when {
        indexInSlots == 1 -> 20f

        measuredWidthInDp < (MAX_WIDTH_IN_DP * heightRatio) -> BASE_RIGHT_MARGIN

        else -> MAX_RIGHT_MARGIN
    }

    @VisibleForTesting
    internal fun getSecondVisibleLength(measuredWidthInDp: Float, heightRatio: Float) = when {
        measuredWidthInDp <= 250f -> 50f

        measuredWidthInDp <= 320f -> 100f

        measuredWidthInDp < (MAX_WIDTH_IN_DP * heightRatio) -> 126f

        else -> 0f
    }

    private fun getBaseHeightRatio(ratio: Float): Float {
        // A non-positive or NaN ratio falls back to 1. Any other ratio is capped at 1.
        if (ratio <= 0f || ratio.isNaN()) {
            return 1f
        }
        return ratio.coerceAtMost(1f)
    }

    private fun calculateTextAreaWidth(context: Context): Float {
        // The media height is subtracted as a width too, since the view measures the media
        // container square. The result is clamped at 0 so narrow containers cannot give a negative
        // text width.
        val measuredViewWidth = DeviceUtils.dpToPixelsAsFloat(context, baseWidthInDp - TEXT_AREA_LEFT_MARGIN)
        return (measuredViewWidth - mediaHeightInPixel - leftMarginInPixel - rightMarginInPixel)
            .coerceAtLeast(0f)
    }
}
