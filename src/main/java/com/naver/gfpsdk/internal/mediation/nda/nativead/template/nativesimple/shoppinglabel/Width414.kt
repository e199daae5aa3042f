package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

/**
 * Layout values for the 414 dp base width; each getter returns a fixed dp value and only the base
 * height depends on hasCta.
 */
internal class Width414 constructor(
    context: Context,
    hasCta: Boolean
) : ShoppingLabelViewCase(context, hasCta) {

    private val baseWidthInDp: Float = WIDTH_414
    private val advertiserBaseTextSizeInDp: Float = 19f
    private val advertiserBaseHeightInDp: Float = 19f
    private val storeBadgeBaseHeightInDp: Float = 16f
    private val dividerBaseTopPositionInDp: Float = 47f
    private val mediaBaseHeightInDp: Float = 114f
    /**
     * Media starts 11 dp below the divider (47 + 11 = 58) and ends at 58 + 114 = 172, above the
     * CTA or bottom divider at 187.
     */
    private val mediaBaseTopPositionInDp: Float = 58f
    private val bodyBaseTextSizeInDp: Float = 16f
    private val bodyBaseLeftPositionInDp: Float = 203f
    /**
     * Equal to the media top, so the body text starts level with the media.
     */
    private val bodyBaseTopPositionInDp: Float = 58f
    private val ctaOrBottomDividerBaseTopPositionInDp: Float = 187f
    /**
     * Notice and ad choices share one top, 24 dp below the CTA or bottom divider (187 + 24).
     */
    private val noticeBaseTopPositionInDp: Float = 211f
    private val adChoicesBaseTopPositionInDp: Float = 211f
    /**
     * Type code is the base width as an Int, 414.
     */
    private val typeCode: Int = WIDTH_414_INT

    override fun getBaseWidthInDp(): Float {
        return baseWidthInDp
    }

    override fun getAdvertiserBaseTextSizeInDp(): Float {
        return advertiserBaseTextSizeInDp
    }

    override fun getAdvertiserBaseHeightInDp(): Float {
        return advertiserBaseHeightInDp
    }

    override fun getStoreBadgeBaseHeightInDp(): Float {
        return storeBadgeBaseHeightInDp
    }

    override fun getDividerBaseTopPositionInDp(): Float {
        return dividerBaseTopPositionInDp
    }

    override fun getMediaBaseHeightInDp(): Float {
        return mediaBaseHeightInDp
    }

    override fun getMediaBaseTopPositionInDp(): Float {
        return mediaBaseTopPositionInDp
    }

    override fun getBodyBaseTextSizeInDp(): Float {
        return bodyBaseTextSizeInDp
    }

    override fun getBodyBaseLeftPositionInDp(): Float {
        return bodyBaseLeftPositionInDp
    }

    override fun getBodyBaseTopPositionInDp(): Float {
        return bodyBaseTopPositionInDp
    }

    override fun getCtaOrBottomDividerBaseTopPositionInDp(): Float {
        return ctaOrBottomDividerBaseTopPositionInDp
    }

    override fun getNoticeBaseTopPositionInDp(): Float {
        return noticeBaseTopPositionInDp
    }

    override fun getAdChoicesBaseTopPositionInDp(): Float {
        return adChoicesBaseTopPositionInDp
    }

    /**
     * The CTA variant is 257 - 223 = 34 dp taller than the one without.
     */
    override fun getBaseHeightInDp(): Float {
        return if (hasCta) {
            BASE_HEIGHT_257
        } else {
            BASE_HEIGHT_223
        }
    }

    override fun getTypeCode(): Int {
        return typeCode
    }

    companion object {
        private const val WIDTH_414 = 414f
        private const val WIDTH_414_INT = 414
        private const val BASE_HEIGHT_257 = 257f
        private const val BASE_HEIGHT_223 = 223f
    }
}
