/*
 * Decides whether a horizontal scroll should be stopped, based on where the target's scaled
 * content sits against the view edges. updateNearEdge samples the matrix translation and scale and
 * stores the result, then stopIfNotNearEdge calls onStop unless that stored sample found content
 * past an edge or within touch slop of one.
 */
package com.naver.webtoon.toonviewer.internal.scroll

import android.view.ViewConfiguration
import com.naver.webtoon.toonviewer.internal.model.MatrixValue
import kotlin.math.abs

class EdgeScrollStopper(
    private val configuration: ViewConfiguration,
    private val target: EdgeScrollStopperTarget,
    private val onStop: () -> Unit,
) {

    private var nearEdge: Boolean = false

    private fun isNearEdge(): Boolean {
        if (isBeyondEdge()) return true

        val matrixValue = MatrixValue(target.transformMatrix)
        val transX = matrixValue.transX
        val contentWidth = target.contentWidth * matrixValue.scaleX
        val contentEndX = transX + contentWidth
        val leftDistance = abs(transX)
        val rightDistance = abs(target.viewWidth - contentEndX)
        val slop = configuration.scaledTouchSlop.toFloat()
        // For example, view 1080, content 500 at scale 2 and transX -10 gives end 990, so left 10
        // and right 90; with slop 16 this counts as near the left edge.
        return leftDistance <= slop || rightDistance <= slop
    }

    private fun isBeyondEdge(): Boolean {
        val matrixValue = MatrixValue(target.transformMatrix)
        val transX = matrixValue.transX
        val contentWidth = target.contentWidth * matrixValue.scaleX
        val contentEndX = transX + contentWidth
        val leftDistance = transX
        val rightDistance = target.viewWidth - contentEndX
        // A positive value means a gap between content and the view's left or right edge.
        return leftDistance > 0 || rightDistance > 0
    }

    fun updateNearEdge() {
        nearEdge = isNearEdge()
    }

    fun stopIfNotNearEdge() {
        if (!nearEdge) onStop()
    }

}
