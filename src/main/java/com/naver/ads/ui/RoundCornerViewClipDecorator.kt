/*
 * Draws a view through a rounded clip: draw and dispatchDraw each clip the canvas to a stored copy
 * of a path, then call the view's super method through a dispatcher.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Path
import android.view.View

class RoundCornerViewClipDecorator(
    view: View,
    private val superDrawDispatcher: ViewDecorator.SuperDrawDispatcher,
    private val superDispatchDrawDispatcher: ViewDecorator.SuperDispatchDrawDispatcher,
) : ViewDecorator(view) {
    private val clipPath = Path()

    private fun clipAndDraw(canvas: Canvas, drawFunc: (Canvas) -> Unit) {
        // restoreToCount with the saved count removes the clip, and any saves left by drawFunc,
        // before later drawing on the same canvas.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        drawFunc(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun dispatchDraw(canvas: Canvas) {
        clipAndDraw(canvas) {
            superDispatchDrawDispatcher.superDispatchDraw(it)
        }
    }

    fun draw(canvas: Canvas) {
        clipAndDraw(canvas) {
            superDrawDispatcher.superDraw(it)
        }
    }

    fun setClipPath(path: Path) {
        clipPath.set(path)
    }
}
