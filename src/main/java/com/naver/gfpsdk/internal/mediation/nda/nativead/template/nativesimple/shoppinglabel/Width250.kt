/*
 * Supplies the base dp measures for the 250 dp wide case. It has the smallest media and body text
 * of the shown cases, and it is the only one of them that overrides the badge height. The base
 * height is 34 dp larger with a CTA, which equals the CTA base height.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width250(
    context: Context,
    hasCta: Boolean,
) : ShoppingLabelViewCase(context, hasCta) {
    override val baseWidthInDp = 250f

    /**
     * This getter reads hasCta on every access, so 200 or 166 is chosen per call rather than
     * stored.
     */
    override val baseHeightInDp: Float
        get() = if (hasCta) 200f else 166f
    override val badgeBaseHeightInDp = 24.0f
    override val advertiserBaseTextSizeInDp = 15.0f
    override val advertiserBaseHeightInDp = 15.0f
    override val storeBadgeBaseHeightInDp = 12.0f
    override val dividerBaseTopPositionInDp = 43.0f
    override val mediaBaseHeightInDp = 64.0f
    override val mediaBaseTopPositionInDp = 54.0f
    override val bodyBaseTextSizeInDp = 12.0f
    override val bodyBaseLeftPositionInDp = 124.0f
    override val bodyBaseTopPositionInDp = 56.0f
    override val ctaOrBottomDividerBaseTopPositionInDp = 132.0f
    override val noticeBaseTopPositionInDp = 176.0f

    /**
     * This works only because it is declared after noticeBaseTopPositionInDp. Property
     * initializers run in order, so declaring it first would copy the backing field while it still
     * holds 0.0f.
     */
    override val adChoicesBaseTopPositionInDp: Float = noticeBaseTopPositionInDp

    override val typeCode: Int = 250
}
