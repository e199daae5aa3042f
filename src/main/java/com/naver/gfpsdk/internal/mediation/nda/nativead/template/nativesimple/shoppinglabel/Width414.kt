/*
 * Supplies the fixed dp layout figures for a 414 dp base width by overriding the sizes and
 * positions that ShoppingLabelViewCase declares. The context and hasCta go straight to that base
 * class. Every value is fixed at construction except the base height, which is recomputed from
 * hasCta on each read.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width414 constructor(
    context: Context,
    hasCta: Boolean
) : ShoppingLabelViewCase(context, hasCta) {

    override val baseWidthInDp: Float = WIDTH_414
    override val advertiserBaseTextSizeInDp: Float = 19f
    override val advertiserBaseHeightInDp: Float = 19f
    override val storeBadgeBaseHeightInDp: Float = 16f
    override val dividerBaseTopPositionInDp: Float = 47f
    override val mediaBaseHeightInDp: Float = 114f
    override val mediaBaseTopPositionInDp: Float = 58f
    override val bodyBaseTextSizeInDp: Float = 16f
    override val bodyBaseLeftPositionInDp: Float = 203f
    override val bodyBaseTopPositionInDp: Float = 58f
    override val ctaOrBottomDividerBaseTopPositionInDp: Float = 187f
    override val noticeBaseTopPositionInDp: Float = 211f
    override val adChoicesBaseTopPositionInDp: Float = 211f
    /**
     * typeCode is the integer form of the base width, 414.
     */
    override val typeCode: Int = WIDTH_414_INT

    /**
     * Reads the inherited hasCta: 257 dp with a CTA, 223 dp without one, a 34 dp difference.
     */
    override val baseHeightInDp: Float get() {
        return if (hasCta) {
            BASE_HEIGHT_257
        } else {
            BASE_HEIGHT_223
        }
    }

    companion object {
        private const val WIDTH_414 = 414f
        private const val WIDTH_414_INT = 414
        private const val BASE_HEIGHT_257 = 257f
        private const val BASE_HEIGHT_223 = 223f
    }
}
