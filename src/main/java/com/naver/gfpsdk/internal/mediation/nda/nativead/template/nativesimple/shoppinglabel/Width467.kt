/*
 * Supplies the fixed dp layout figures for a 467 dp base width by overriding the sizes and
 * positions that ShoppingLabelViewCase declares. The context and hasCta go straight to that base
 * class. Every value is fixed at construction except the base height, which is recomputed from
 * hasCta on each read.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width467 constructor(
    context: Context,
    hasCta: Boolean
) : ShoppingLabelViewCase(context, hasCta) {

    override val baseWidthInDp: Float = WIDTH_467
    override val advertiserBaseTextSizeInDp: Float = 20f
    override val advertiserBaseHeightInDp: Float = 20f
    override val storeBadgeBaseHeightInDp: Float = 17f
    override val dividerBaseTopPositionInDp: Float = 48f
    override val mediaBaseHeightInDp: Float = 112f
    override val mediaBaseTopPositionInDp: Float = 59f
    override val bodyBaseTextSizeInDp: Float = 16f
    override val bodyBaseLeftPositionInDp: Float = 198f
    override val bodyBaseTopPositionInDp: Float = 59f
    override val ctaOrBottomDividerBaseTopPositionInDp: Float = 181f
    override val noticeBaseTopPositionInDp: Float = 225f
    override val adChoicesBaseTopPositionInDp: Float = 225f
    /**
     * typeCode is the integer form of the base width, 467.
     */
    override val typeCode: Int = WIDTH_467_INT

    /**
     * Reads the inherited hasCta: 251 dp with a CTA, 218 dp without one, a 33 dp difference.
     */
    override val baseHeightInDp: Float get() {
        return if (hasCta) {
            BASE_HEIGHT_251
        } else {
            BASE_HEIGHT_218
        }
    }

    companion object {
        private const val WIDTH_467 = 467f
        private const val WIDTH_467_INT = 467
        private const val BASE_HEIGHT_251 = 251f
        private const val BASE_HEIGHT_218 = 218f
    }
}
