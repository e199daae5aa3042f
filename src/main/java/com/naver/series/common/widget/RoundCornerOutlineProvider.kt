/*
 * Builds a view outline as a rounded rectangle that shows round corners only at the chosen
 * position. Sides that should stay square are pushed past the view by the radius, so their rounded
 * corners fall outside the visible area. Radius and position are fixed at construction and read on
 * every outline request.
 */
package com.naver.series.common.widget

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build.VERSION_CODES
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi
import kotlin.math.ceil

@RequiresApi(VERSION_CODES.LOLLIPOP)
class RoundCornerOutlineProvider(
    private val cornerRadius: Float,
    private val cornerPosition: RoundCornerPosition = RoundCornerPosition.ALL
) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        // Without a view there are no bounds to measure, so the outline is left untouched.
        view ?: return

        // The rect is extended past the view on the sides whose corners stay square
        val offset = ceil(cornerRadius).toInt()
        // Example: radius 8.4 gives offset 9, and TOP on a 100x50 view yields 0,0,100,59, so only
        // the top two rounded corners remain inside the view.
        val rect = when (cornerPosition) {
            RoundCornerPosition.ALL -> Rect(0, 0, view.width, view.height)
            RoundCornerPosition.TOP -> Rect(0, 0, view.width, view.height + offset)
            RoundCornerPosition.BOTTOM -> Rect(0, 0 - offset, view.width, view.height)
            RoundCornerPosition.LEFT -> Rect(0, 0, view.width + offset, view.height)
            RoundCornerPosition.RIGHT -> Rect(0 - offset, 0, view.width, view.height)
            RoundCornerPosition.RIGHT_BOTTOM -> Rect(0 - offset, 0 - offset, view.width, view.height)
            RoundCornerPosition.RIGHT_TOP -> Rect(0 - offset, 0, view.width, view.height + offset)
            RoundCornerPosition.LEFT_BOTTOM -> Rect(0, 0 - offset, view.width + offset, view.height)
            RoundCornerPosition.LEFT_TOP -> Rect(0, 0, view.width + offset, view.height + offset)
        }
        outline?.setRoundRect(rect, cornerRadius)
    }
}
