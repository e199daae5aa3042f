/*
 * Supplies the base dp measures for the 360 dp wide case, the largest of the three shown. It uses
 * 108 dp media, 14 dp body text and the default badge height. The CTA again adds 34 dp to the base
 * height.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width360(context: Context, hasCta: Boolean) : ShoppingLabelViewCase(context, hasCta) {
    override val baseWidthInDp = 360f

    /**
     * 246 - 212 = 34, the CTA base height; the value is recomputed from hasCta on every read.
     */
    override val baseHeightInDp: Float
        get() = if (hasCta) 246f else 212f
    override val advertiserBaseTextSizeInDp = 17.0f
    override val advertiserBaseHeightInDp = 17.0f
    override val storeBadgeBaseHeightInDp = 14.0f
    override val dividerBaseTopPositionInDp = 45.0f
    override val mediaBaseHeightInDp = 108.0f
    override val mediaBaseTopPositionInDp = 56.0f
    override val bodyBaseTextSizeInDp = 14.0f
    override val bodyBaseLeftPositionInDp = 192.0f
    override val bodyBaseTopPositionInDp = 56.0f
    override val ctaOrBottomDividerBaseTopPositionInDp = 176.0f
    override val noticeBaseTopPositionInDp = 196.0f
    /**
     * This copies noticeBaseTopPositionInDp, so it depends on being declared after that property.
     */
    override val adChoicesBaseTopPositionInDp = noticeBaseTopPositionInDp

    override val typeCode: Int = 360
}
