/*
 * Supplies the base dp measures for the 320 dp wide case. It keeps the default 30 dp badge height
 * and scales up the media, body offset and text sizes from the 250 case. Its base height grows by
 * 34 dp when a CTA is present.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width320(
    context: Context,
    hasCta: Boolean,
) : ShoppingLabelViewCase(context, hasCta) {
    override val baseWidthInDp = 320f

    /**
     * 233 - 199 = 34, which matches the CTA base height in the companion object.
     */
    override val baseHeightInDp: Float
        get() = if (hasCta) 233f else 199f
    override val advertiserBaseTextSizeInDp = 16.0f
    override val advertiserBaseHeightInDp = 16.0f
    override val storeBadgeBaseHeightInDp = 13.0f
    override val dividerBaseTopPositionInDp = 44.0f
    override val mediaBaseHeightInDp = 96.0f
    override val mediaBaseTopPositionInDp = 55.0f
    override val bodyBaseTextSizeInDp = 13.0f
    override val bodyBaseLeftPositionInDp = 165.0f
    override val bodyBaseTopPositionInDp = 55.0f
    override val ctaOrBottomDividerBaseTopPositionInDp = 163.0f
    override val noticeBaseTopPositionInDp = 185.0f
    /**
     * This must stay below noticeBaseTopPositionInDp; otherwise the initializer would read that
     * field before it is set.
     */
    override val adChoicesBaseTopPositionInDp = noticeBaseTopPositionInDp

    override val typeCode: Int = 320
}
