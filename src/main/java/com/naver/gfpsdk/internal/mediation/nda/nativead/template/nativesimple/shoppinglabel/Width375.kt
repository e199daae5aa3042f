/*
 * Supplies the fixed dp layout figures for a 375 dp base width by overriding the sizes and
 * positions that ShoppingLabelViewCase declares. The context and hasCta go straight to that base
 * class. Every value is fixed at construction except the base height, which is recomputed from
 * hasCta on each read.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context

internal class Width375 constructor(
    context: Context,
    hasCta: Boolean
) : ShoppingLabelViewCase(context, hasCta) {

    override val baseWidthInDp: Float = WIDTH_375
    override val advertiserBaseTextSizeInDp: Float = 18f
    override val advertiserBaseHeightInDp: Float = 18f
    override val storeBadgeBaseHeightInDp: Float = 15f
    override val dividerBaseTopPositionInDp: Float = 46f
    override val mediaBaseHeightInDp: Float = 112f
    override val mediaBaseTopPositionInDp: Float = 57f
    override val bodyBaseTextSizeInDp: Float = 15f
    override val bodyBaseLeftPositionInDp: Float = 198f
    override val bodyBaseTopPositionInDp: Float = 57f
    override val ctaOrBottomDividerBaseTopPositionInDp: Float = 181f
    override val noticeBaseTopPositionInDp: Float = 201f
    override val adChoicesBaseTopPositionInDp: Float = 201f
    /**
     * typeCode is the integer form of the base width, 375.
     */
    override val typeCode: Int = WIDTH_375_INT

    /**
     * Reads the inherited hasCta: 251 dp with a CTA, 217 dp without one, a 34 dp difference.
     */
    override val baseHeightInDp: Float get() {
        return if (hasCta) {
            BASE_HEIGHT_251
        } else {
            BASE_HEIGHT_217
        }
    }

    companion object {
        private const val WIDTH_375 = 375f
        private const val WIDTH_375_INT = 375
        private const val BASE_HEIGHT_251 = 251f
        private const val BASE_HEIGHT_217 = 217f
    }
}
