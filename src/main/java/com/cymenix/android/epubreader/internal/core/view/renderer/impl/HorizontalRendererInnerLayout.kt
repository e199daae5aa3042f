/*
 * Lays out its children in a row, giving each visible child exactly the width and height it was
 * offered and reporting a total width of that width times the number of visible children. For
 * example, with an offered width of 1080 and three visible children, the reported width is 3240.
 * Every constructor applies the same settings: a horizontal orientation, content-sized width and
 * parent-filling height. Sizes are read with `getSize` whatever the spec mode, so an offered size
 * of 0 yields zero-sized children and a zero-width layout.
 */
package com.cymenix.android.epubreader.internal.core.view.renderer.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

internal class HorizontalRendererInnerLayout : LinearLayout {

    constructor(context: Context): super(context) {
        orientation = HORIZONTAL

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        orientation = HORIZONTAL

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        orientation = HORIZONTAL

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Every visible child gets the full size; the layout is as wide as all of them side by side.
        var visibleChildCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == VISIBLE) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
                visibleChildCount++
            }
        }

        setMeasuredDimension(width * visibleChildCount, height)
    }
}
