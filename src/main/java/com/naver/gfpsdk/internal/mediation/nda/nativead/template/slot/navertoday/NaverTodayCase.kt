/*
 * Sizes one slot template made of a title band, a media area no taller than it is wide, and a
 * call-to-action strip at the bottom. The companion's create reads the free space from a parent
 * view group. The constructor turns that space into pixel sizes, a title line count, a media
 * height, and the aspect ratio and base size in dp that the slot template reads. getClipPath and
 * getIndicatorPos reuse the sizes fixed in init to clip each item and to place the page indicator.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import com.naver.ads.util.TextViewUtils.getTextLineCount
import com.naver.ads.util.TextViewUtils.toTextMeasurementParams
import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint
import android.util.Size
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.TextViewUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsView
import com.naver.gfpsdk.mediation.nda.R

internal class NaverTodayCase constructor(
    context: Context,
    maxWidthInPixels: Float,
    maxHeightInPixels: Float,
    parentHorizontalMarginInPixels: Int,
    titleText: String
) : SlotNativeTemplateView.AspectRatioCase {

    companion object {
        private const val BASE_WIDTH_IN_DP = 393f
        private const val TITLE_VIEW_HEIGHT_1LINE_DP = 21f
        private const val TITLE_VIEW_HORIZONTAL_MARGIN_ABSOLUTE_IN_DP = 16f
        private const val TITLE_TEXT_LINE_SPACING_EXTRA_IN_DP: Float = 3f
        private const val TITLE_TEXT_SIZE_IN_DP = 16f
        private const val MEDIA_MARGIN_TOP_IN_DP = 10f
        private const val CTA_VIEW_HEIGHT_IN_DP = 40f
        private const val CTA_TEXT_SIZE_IN_DP = 14f
        private const val CTA_PADDING_LEFT_IN_DP = 16f
        private const val CTA_PADDING_RIGHT_IN_DP = 16f

        @JvmStatic
        fun create(viewGroup: ViewGroup, titleText: String): NaverTodayCase {
            val context = viewGroup.context

            // If the view is not measured yet, width falls back to the screen width and then to
            // 393 dp. Height gets no fallback, so it can stay 0, and the constructor then treats
            // the height as unbounded.
            var width = viewGroup.measuredWidth
            if (width <= 0) {
                width = DeviceUtils.getScreenWidthInPixels(context)
                    ?: DeviceUtils.dpToPixels(context, BASE_WIDTH_IN_DP)
            }
            var height = viewGroup.measuredHeight
            // The list's padding is taken off each side so the sizes match the space inside the
            // RecyclerView. A zero size is left at zero rather than going negative.
            if (viewGroup is SlotsView) {
                val recyclerView = viewGroup.recyclerView
                val horizontalPadding = recyclerView.paddingLeft + recyclerView.paddingRight
                val verticalPadding = recyclerView.paddingTop + recyclerView.paddingBottom
                if (width > 0) width -= horizontalPadding
                if (height > 0) height -= verticalPadding
            }

            // Only the left margin is read. The constructor subtracts it from the title's fixed 16
            // dp inset.
            val parentHorizontalMargin =
                (viewGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            return NaverTodayCase(
                context,
                width.toFloat(),
                height.toFloat(),
                parentHorizontalMargin,
                titleText
            )
        }
    }

    override val baseWidthInDp: Float =
        DeviceUtils.pixelsToDpAsFloat(context, maxWidthInPixels)

    private val titleTextSizeInPixels: Float =
        DeviceUtils.dpToPixelsAsFloat(context, TITLE_TEXT_SIZE_IN_DP)

    private val titleTextLineSpacingExtraInPixels: Float =
        DeviceUtils.dpToPixelsAsFloat(context, TITLE_TEXT_LINE_SPACING_EXTRA_IN_DP)

    /**
     * Fixed 16 dp inset minus the parent's margin. At density 3 with no parent margin this is 48
     * px.
     */
    internal val titleViewHorizontalMarginInPixels: Int = DeviceUtils.dpToPixels(
        context,
        TITLE_VIEW_HORIZONTAL_MARGIN_ABSOLUTE_IN_DP
    ) - parentHorizontalMarginInPixels

    /**
     * The inset is applied on both sides. For example, a 1000 px width gives 1000 - 2 * 48 = 904
     * px.
     */
    internal val titleWidth: Int =
        maxWidthInPixels.toInt() - titleViewHorizontalMarginInPixels * 2

    private val titleViewHeight1LineInPixels: Float =
        DeviceUtils.dpToPixelsAsFloat(context, TITLE_VIEW_HEIGHT_1LINE_DP)

    private val mediaTopMarginInPixels: Float =
        DeviceUtils.dpToPixelsAsFloat(context, MEDIA_MARGIN_TOP_IN_DP)

    internal val mediaWidthInPixels: Float = maxWidthInPixels

    internal val ctaTextSizeInPixels: Float =
        DeviceUtils.dpToPixelsAsFloat(context, CTA_TEXT_SIZE_IN_DP)

    internal val ctaHeightInPixels: Int =
        DeviceUtils.dpToPixels(context, CTA_VIEW_HEIGHT_IN_DP)

    internal val ctaPaddingLeftInPixels: Int =
        DeviceUtils.dpToPixels(context, CTA_PADDING_LEFT_IN_DP)

    internal val ctaPaddingRightInPixels: Int =
        DeviceUtils.dpToPixels(context, CTA_PADDING_RIGHT_IN_DP)

    private val clipPathCornerRadius: Int
    internal val titleLineCount: Int
    internal val mediaHeightInPixels: Float
    override val aspectRatio: Float
    override val baseHeightInDp: Float
    internal val titleViewHeightInPixels: Float

    init {
        clipPathCornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__main_media_corner_radius)

        // Not enough height for a two-line title: use a single line and shrink the media to fit
        if (0 < maxHeightInPixels &&
            maxHeightInPixels < maxWidthInPixels + (ctaHeightInPixels + 2 * titleViewHeight1LineInPixels + mediaTopMarginInPixels)
        ) {
            // Example at density 3 with a 1000 px width: the two-line budget is 1000 + 120 + 2 *
            // 63 + 30 = 1276 px. A 1200 px height lands here, so the rest of the item is 120 + 63
            // + 30 = 213 px and the media shrinks to min(1000, 987) = 987 px.
            this.titleLineCount = 1
            // This must be assigned before getHeightExceptMedia runs on the next statement,
            // because that method reads it.
            this.titleViewHeightInPixels = titleViewHeight1LineInPixels * titleLineCount
            this.mediaHeightInPixels = maxWidthInPixels.coerceAtMost(
                maxHeightInPixels - getHeightExceptMedia()
            )
        } else {
            val nasTextView = NasTextView(context)
            val titleTextMeasurementParams = nasTextView.toTextMeasurementParams().copy(
                textPaint = TextPaint().apply {
                    textSize = titleTextSizeInPixels
                },
                width = titleWidth,
                lineSpacingExtra = titleTextLineSpacingExtraInPixels
            )
            // Counts how many lines the title wraps to at titleWidth, using the title's text size
            // and extra line spacing.
            val titleTextLineCount =
                titleTextMeasurementParams.getTextLineCount(titleText)
            // The title is capped at two lines. The media stays square at full width because the
            // height either fits or is 0.
            this.titleLineCount = titleTextLineCount.coerceAtMost(2)
            this.titleViewHeightInPixels = titleViewHeight1LineInPixels * titleLineCount
            this.mediaHeightInPixels = maxWidthInPixels
        }

        val heightExceptMedia = getHeightExceptMedia()
        // This local shadows the constructor parameter and holds the computed total. In the
        // example it is 1200 px, which gives an aspect ratio of 1000 / 1200.
        val maxHeightInPixels = mediaHeightInPixels + heightExceptMedia
        aspectRatio = maxWidthInPixels / maxHeightInPixels
        baseHeightInDp = DeviceUtils.pixelsToDpAsFloat(context, maxHeightInPixels)
    }

    /**
     * Everything except the media. The result is only meaningful once titleViewHeightInPixels has
     * been set in init.
     */
    private fun getHeightExceptMedia(): Float {
        return ctaHeightInPixels + titleViewHeightInPixels + mediaTopMarginInPixels
    }

    /**
     * Adds three regions to outPath: the title band at the top, a rounded rect over media and CTA
     * anchored to the item's bottom, and a plain rect over the title's span that fills the gap
     * between the two.
     */
    override fun getClipPath(outPath: Path, itemBounds: Rect) {
        // Clip rect for title
        val x0 = itemBounds.left + titleViewHorizontalMarginInPixels.toFloat()
        val x1 = x0 + titleWidth
        val y0 = itemBounds.top.toFloat()
        val y1 = y0 + titleViewHeightInPixels
        outPath.addRect(x0, y0, x1, y1, Path.Direction.CW)

        // Clip rect for media
        val mediaX0 =
            itemBounds.left + (itemBounds.width() - mediaWidthInPixels) * 0.5f
        val mediaY1 = itemBounds.bottom.toFloat()
        // The rounded rect covers media and CTA together, so only its outer corners get the
        // radius.
        val mediaY0 = mediaY1 - (mediaHeightInPixels + ctaHeightInPixels)
        val mediaX1 = mediaX0 + mediaWidthInPixels
        outPath.addRoundRect(
            mediaX0,
            mediaY0,
            mediaX1,
            mediaY1,
            clipPathCornerRadius.toFloat(),
            clipPathCornerRadius.toFloat(),
            Path.Direction.CW
        )
        // Clip rect for text view gap
        outPath.addRect(x0, y1, x1, mediaY0, Path.Direction.CW)
    }

    override fun getIndicatorPos(
        itemBounds: Rect,
        indicatorTotalSize: Size,
        indicatorMargins: Rect,
        recyclerView: RecyclerView
    ): PointF {
        // Centres the indicator horizontally. Its bottom edge sits indicatorMargins.bottom above
        // the top of the CTA strip.
        val indicatorX = itemBounds.left +
                (itemBounds.width() - indicatorTotalSize.width) * 0.5f
        val indicatorY = (itemBounds.bottom +
                -(indicatorTotalSize.height +
                indicatorMargins.bottom +
                ctaHeightInPixels)).toFloat()
        return PointF(indicatorX, indicatorY)
    }
}
