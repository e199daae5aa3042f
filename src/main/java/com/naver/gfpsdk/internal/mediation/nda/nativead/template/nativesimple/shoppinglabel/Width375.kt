package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

/**
 * Layout values for the 375 dp base width; each getter returns a fixed dp value and only the base
 * height depends on hasCta.
 */
internal class Width375 constructor(
    context: Context,
    hasCta: Boolean
) : ShoppingLabelViewCase(context, hasCta) {

    private val baseWidthInDp: Float = WIDTH_375
    private val advertiserBaseTextSizeInDp: Float = 18f
    private val advertiserBaseHeightInDp: Float = 18f
    private val storeBadgeBaseHeightInDp: Float = 15f
    private val dividerBaseTopPositionInDp: Float = 46f
    private val mediaBaseHeightInDp: Float = 112f
    /**
     * Media starts 11 dp below the divider (46 + 11 = 57) and ends at 57 + 112 = 169, above the
     * CTA or bottom divider at 181.
     */
    private val mediaBaseTopPositionInDp: Float = 57f
    private val bodyBaseTextSizeInDp: Float = 15f
    private val bodyBaseLeftPositionInDp: Float = 198f
    /**
     * Equal to the media top, so the body text starts level with the media.
     */
    private val bodyBaseTopPositionInDp: Float = 57f
    private val ctaOrBottomDividerBaseTopPositionInDp: Float = 181f
    /**
     * Notice and ad choices share one top, 20 dp below the CTA or bottom divider (181 + 20).
     */
    private val noticeBaseTopPositionInDp: Float = 201f
    private val adChoicesBaseTopPositionInDp: Float = 201f
    /**
     * Type code is the base width as an Int, 375.
     */
    private val typeCode: Int = WIDTH_375_INT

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
     * The CTA variant is 251 - 217 = 34 dp taller than the one without.
     */
    override fun getBaseHeightInDp(): Float {
        return if (hasCta) {
            BASE_HEIGHT_251
        } else {
            BASE_HEIGHT_217
        }
    }

    override fun getTypeCode(): Int {
        return typeCode
    }

    companion object {
        private const val WIDTH_375 = 375f
        private const val WIDTH_375_INT = 375
        private const val BASE_HEIGHT_251 = 251f
        private const val BASE_HEIGHT_217 = 217f
    }
}
