package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

/**
 * Layout values for the 467 dp base width; each getter returns a fixed dp value and only the base
 * height depends on hasCta.
 */
internal class Width467 constructor(
    context: Context,
    hasCta: Boolean
) : ShoppingLabelViewCase(context, hasCta) {

    private val baseWidthInDp: Float = WIDTH_467
    private val advertiserBaseTextSizeInDp: Float = 20f
    private val advertiserBaseHeightInDp: Float = 20f
    private val storeBadgeBaseHeightInDp: Float = 17f
    private val dividerBaseTopPositionInDp: Float = 48f
    private val mediaBaseHeightInDp: Float = 112f
    /**
     * Media starts 11 dp below the divider (48 + 11 = 59) and ends at 59 + 112 = 171, above the
     * CTA or bottom divider at 181.
     */
    private val mediaBaseTopPositionInDp: Float = 59f
    private val bodyBaseTextSizeInDp: Float = 16f
    private val bodyBaseLeftPositionInDp: Float = 198f
    /**
     * Equal to the media top, so the body text starts level with the media.
     */
    private val bodyBaseTopPositionInDp: Float = 59f
    private val ctaOrBottomDividerBaseTopPositionInDp: Float = 181f
    /**
     * Notice and ad choices share one top, 44 dp below the CTA or bottom divider (181 + 44).
     */
    private val noticeBaseTopPositionInDp: Float = 225f
    private val adChoicesBaseTopPositionInDp: Float = 225f
    /**
     * Type code is the base width as an Int, 467.
     */
    private val typeCode: Int = WIDTH_467_INT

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
     * The CTA variant is 251 - 218 = 33 dp taller than the one without.
     */
    override fun getBaseHeightInDp(): Float {
        return if (hasCta) {
            BASE_HEIGHT_251
        } else {
            BASE_HEIGHT_218
        }
    }

    override fun getTypeCode(): Int {
        return typeCode
    }

    companion object {
        private const val WIDTH_467 = 467f
        private const val WIDTH_467_INT = 467
        private const val BASE_HEIGHT_251 = 251f
        private const val BASE_HEIGHT_218 = 218f
    }
}
