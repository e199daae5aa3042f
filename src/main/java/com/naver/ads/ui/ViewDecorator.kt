/*
 * Holds the decorated view and declares callbacks through which a decorator reaches the view's
 * super onMeasure, draw and dispatchDraw.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

abstract class ViewDecorator(
    protected val view: View
) {
    fun interface SuperOnMeasureDispatcher {
        fun superOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    }

    fun interface SuperDrawDispatcher {
        fun superDraw(canvas: Canvas)
    }

    fun interface SuperDispatchDrawDispatcher {
        fun superDispatchDraw(canvas: Canvas)
    }
}
