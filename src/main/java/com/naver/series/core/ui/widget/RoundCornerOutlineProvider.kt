/*
 * Builds a view outline that rounds only the corners named by a RoundCornerPosition. For a partial
 * position, the rectangle is stretched past the view's edges by the radius. The unwanted corners
 * then fall outside the view and, with clipping on, show as square.
 */
package com.naver.series.core.ui.widget

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.ceil

class RoundCornerOutlineProvider(
    private val cornerRadius: Float,
    private val cornerPosition: RoundCornerPosition = RoundCornerPosition.ALL)
    : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            val radiusInt = ceil(cornerRadius).toInt()
            val roundRect = when(cornerPosition) {
                RoundCornerPosition.ALL -> Rect(0, 0, view.width, view.height)
                // Example: a 100x50 view with radius 7.5 gives radiusInt 8 and rect (0, 0, 100,
                // 58), so only the two top corners stay round; ceil makes the push at least the
                // full radius.
                RoundCornerPosition.TOP -> Rect(0, 0, view.width, view.height + radiusInt)
                RoundCornerPosition.BOTTOM -> Rect(0, -radiusInt, view.width, view.height)
                RoundCornerPosition.LEFT -> Rect(0,0, view.width + radiusInt, view.height)
                RoundCornerPosition.RIGHT -> Rect(-radiusInt, 0, view.width, view.height)
                RoundCornerPosition.RIGHT_BOTTOM -> Rect(-radiusInt, -radiusInt, view.width, view.height)
                RoundCornerPosition.RIGHT_TOP -> Rect(-radiusInt, 0, view.width, view.height + radiusInt)
                RoundCornerPosition.LEFT_BOTTOM -> Rect(0, -radiusInt, view.width + radiusInt, view.height)
                RoundCornerPosition.LEFT_TOP -> Rect(0, 0, view.width + radiusInt, view.height + radiusInt)
            }
            outline?.setRoundRect(roundRect, cornerRadius)
        }
    }
}
