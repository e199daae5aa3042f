/*
 * Turns dp layout measures for a shopping-label native ad into pixel sizes, positions and text
 * sizes, each multiplied by a scale factor the caller passes in. Each subclass supplies its own
 * base dp values through the abstract properties, and the shared values sit in the companion
 * object. Most getters convert one dp value with the stored context and then multiply by the scale
 * factor; the Int getters truncate toward zero. The hasCta flag, fixed at construction, decides
 * whether the notice and AdChoices positions sit below the CTA height or below the divider height.
 * Nothing changes after construction, so the getters can be called in any order.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context
import com.naver.ads.util.DeviceUtils

/**
 * hasCta is protected so that subclasses can pick their base height from it.
 */
internal sealed class ShoppingLabelViewCase(
    private val context: Context,
    protected val hasCta: Boolean,
) {
    // type
    internal abstract val typeCode: Int

    // base size to scale
    abstract val baseWidthInDp: Float

    // dip to pixels
    private fun dpToPixelsAsFloat(dips: Float): Float {
        // The result depends on the display density of the stored context and is not rounded here;
        // rounding happens only in the Int getters.
        return DeviceUtils.dpToPixelsAsFloat(context, dips)
    }

    /**
     * Subclasses may compute this on each read, so it can change with hasCta.
     */
    abstract val baseHeightInDp: Float

    /**
     * Width250 overrides this with 24, while Width320 and Width360 keep the default of 30.
     */
    protected open val badgeBaseHeightInDp: Float = 30.0f

    /**
     * The product is truncated, not rounded: if the badge converts to 45.0 px and scaleFactor is
     * 0.9, 40.5 becomes 40.
     */
    fun getBadgeHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(badgeBaseHeightInDp) * scaleFactor).toInt()

    /**
     * Text sizes stay Float, so no precision is lost before they are applied.
     */
    fun getBadgeTextSizeInPixels(scaleFactor: Float): Float = dpToPixelsAsFloat(BADGE_BASE_TEXT_SIZE_IN_DP) * scaleFactor

    fun getBadgeSpaceInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(BADGE_BASE_SPACE_IN_DP) * scaleFactor).toInt()

    fun getBadgeHorizontalPaddingInPixels(scaleFactor: Float): Int =
        (dpToPixelsAsFloat(BADGE_BASE_HORIZONTAL_PADDING_IN_DP) * scaleFactor).toInt()

    fun getBadgeMarginTopInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(BADGE_BASE_MARGIN_TOP_IN_DP) * scaleFactor).toInt()

    protected abstract val advertiserBaseTextSizeInDp: Float

    fun getAdvertiserTextSizeInPixels(scaleFactor: Float): Float = dpToPixelsAsFloat(advertiserBaseTextSizeInDp) * scaleFactor

    protected abstract val advertiserBaseHeightInDp: Float

    fun getAdvertiserHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(advertiserBaseHeightInDp) * scaleFactor).toInt()

    fun getAdvertiserTopPositionInPixels(scaleFactor: Float): Int =
        (dpToPixelsAsFloat(ADVERTISER_BASE_TOP_POSITION_IN_DP) * scaleFactor).toInt()

    protected abstract val storeBadgeBaseHeightInDp: Float

    fun getStoreBadgeHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(storeBadgeBaseHeightInDp) * scaleFactor).toInt()

    fun getStoreBadgeTopPositionInPixels(scaleFactor: Float): Int =
        (dpToPixelsAsFloat(STORE_BADGE_TOP_POSITION_IN_DP) * scaleFactor).toInt()

    fun getStoreBadgeMarginLeftInPixels(scaleFactor: Float): Int =
        (dpToPixelsAsFloat(STORE_BADGE_MARGIN_LEFT_IN_DP) * scaleFactor).toInt()

    fun getCtaHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(CTA_BASE_HEIGHT_IN_DP) * scaleFactor).toInt()

    fun getCtaTextSizeInPixels(scaleFactor: Float): Float = dpToPixelsAsFloat(CTA_BASE_TEXT_SIZE_IN_DP) * scaleFactor

    fun getCommonHorizontalMarginInPixels(scaleFactor: Float): Int =
        (dpToPixelsAsFloat(COMMON_BASE_HORIZONTAL_MARGIN_IN_DP) * scaleFactor).toInt()

    fun getWidthWithoutHorizontalMarginInPixels(
        width: Int,
        scaleFactor: Float,
    ): Int {
        // The common margin is removed from both sides. For example, a width of 1080 with a 45 px
        // margin gives 1080 - 90 = 990. The result goes to zero or below when width is less than
        // twice the margin.
        return width - getCommonHorizontalMarginInPixels(scaleFactor) * 2
    }

    fun getMediaTopPositionInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(mediaBaseTopPositionInDp) * scaleFactor).toInt()

    protected abstract val mediaBaseTopPositionInDp: Float

    fun getMediaHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(mediaBaseHeightInDp) * scaleFactor).toInt()

    /**
     * The width comes from the already truncated media height times 1.5, so the rounding error
     * carries through: a 96 px height gives a 144 px width.
     */
    fun getMediaWidthInPixels(scaleFactor: Float): Int = (getMediaHeightInPixels(scaleFactor) * MEDIA_ASPECT_RATIO).toInt()

    protected abstract val mediaBaseHeightInDp: Float

    fun getDividerHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(DIVIDER_BASE_HEIGHT_IN_DP) * scaleFactor).toInt()

    protected abstract val dividerBaseTopPositionInDp: Float

    fun getDividerTopPositionInPixels(scaleFactor: Float): Int =
        (dpToPixelsAsFloat(dividerBaseTopPositionInDp) * scaleFactor).toInt()

    fun getBodyTopPositionInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(bodyBaseTopPositionInDp) * scaleFactor).toInt()

    protected abstract val bodyBaseTopPositionInDp: Float

    fun getBodyLeftPositionInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(bodyBaseLeftPositionInDp) * scaleFactor).toInt()

    protected abstract val bodyBaseLeftPositionInDp: Float

    protected abstract val bodyBaseTextSizeInDp: Float

    fun getBodyTextSizeInPixels(scaleFactor: Float): Float = dpToPixelsAsFloat(bodyBaseTextSizeInDp) * scaleFactor

    /**
     * This top edge is the CTA when hasCta is true and the bottom divider otherwise; the notice
     * and AdChoices positions are measured from it.
     */
    fun getCtaOrBottomDividerTopPositionInPixels(scaleFactor: Float): Int {
        return (dpToPixelsAsFloat(ctaOrBottomDividerBaseTopPositionInDp) * scaleFactor).toInt()
    }

    protected abstract val ctaOrBottomDividerBaseTopPositionInDp: Float

    /**
     * Unlike the other lengths, this margin is returned as Float without truncation.
     */
    fun getAdChoicesMarginLeftInPixels(scaleFactor: Float): Float = dpToPixelsAsFloat(AD_CHOICES_BASE_MARGIN_LEFT_IN_DP) * scaleFactor

    fun getAdChoicesHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(AD_CHOICES_BASE_HEIGHT_IN_DP) * scaleFactor).toInt()

    protected abstract val adChoicesBaseTopPositionInDp: Float

    /**
     * The result is the CTA or divider top, plus that element's height, plus a 10 dp margin, and
     * each term is truncated on its own. At density 1 and scale 1, Width250 gives 132 + 34 + 10 =
     * 176 with a CTA and 132 + 1 + 10 = 143 without one.
     */
    fun getAdChoicesTopPositionInPixels(scaleFactor: Float): Int {
        val bottomHeight =
            if (hasCta) {
                getCtaHeightInPixels(
                    scaleFactor,
                )
            } else {
                getDividerHeightInPixels(scaleFactor)
            }
        return getCtaOrBottomDividerTopPositionInPixels(scaleFactor) + bottomHeight +
            (dpToPixelsAsFloat(AD_CHOICES_BASE_MARGIN_TOP_IN_DP) * scaleFactor).toInt()
    }

    fun getNoticeHeightInPixels(scaleFactor: Float): Int = (dpToPixelsAsFloat(NOTICE_BASE_HEIGHT_IN_DP) * scaleFactor).toInt()

    protected abstract val noticeBaseTopPositionInDp: Float

    /**
     * This uses the same formula as the AdChoices top, and both margins are 10 dp, so for the same
     * scaleFactor the two getters return the same value.
     */
    fun getNoticeTopPositionInPixels(scaleFactor: Float): Int {
        val bottomHeight =
            if (hasCta) {
                getCtaHeightInPixels(
                    scaleFactor,
                )
            } else {
                getDividerHeightInPixels(scaleFactor)
            }
        return getCtaOrBottomDividerTopPositionInPixels(scaleFactor) + bottomHeight +
            (dpToPixelsAsFloat(NOTICE_BASE_MARGIN_TOP_IN_DP) * scaleFactor).toInt()
    }

    fun getNoticeTextSizeInPixels(scaleFactor: Float): Float = dpToPixelsAsFloat(NOTICE_BASE_TEXT_SIZE_IN_DP) * scaleFactor

    /**
     * These values are shared by every width case; only the values that differ per case are
     * abstract in the class.
     */
    companion object {
        private const val COMMON_BASE_HORIZONTAL_MARGIN_IN_DP: Float = 15.0f

        private const val BADGE_BASE_TEXT_SIZE_IN_DP: Float = 12.0f
        private const val BADGE_BASE_SPACE_IN_DP: Float = 4.0f
        private const val BADGE_BASE_HORIZONTAL_PADDING_IN_DP: Float = 12.0f
        private const val BADGE_BASE_MARGIN_TOP_IN_DP: Float = 8.0f

        private const val ADVERTISER_BASE_TOP_POSITION_IN_DP: Float = 18.0f

        private const val STORE_BADGE_TOP_POSITION_IN_DP: Float = 19.0f
        private const val STORE_BADGE_MARGIN_LEFT_IN_DP: Float = 6.0f

        private const val CTA_BASE_HEIGHT_IN_DP: Float = 34.0f
        private const val CTA_BASE_TEXT_SIZE_IN_DP: Float = 14.0f

        private const val MEDIA_ASPECT_RATIO: Float = 1.5f
        private const val DIVIDER_BASE_HEIGHT_IN_DP: Float = 1.0f

        private const val AD_CHOICES_BASE_MARGIN_LEFT_IN_DP: Float = 6.0f
        private const val AD_CHOICES_BASE_MARGIN_TOP_IN_DP: Float = 10.0f
        private const val AD_CHOICES_BASE_HEIGHT_IN_DP: Float = 16.0f

        private const val NOTICE_BASE_HEIGHT_IN_DP: Float = 16.0f
        private const val NOTICE_BASE_TEXT_SIZE_IN_DP: Float = 11.0f
        private const val NOTICE_BASE_MARGIN_TOP_IN_DP: Float = 10.0f
    }
}
