/*
 * Combines an aspect-ratio decorator and a round-corner decorator behind one object that the Nas
 * views forward their callbacks to. Measuring and the resize-mode and aspect-ratio setters go to
 * the first; drawing, size changes and the corner and border setters go to the second. Each
 * sub-decorator gets only the super dispatchers it uses.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

class NasViewDecorator constructor(
    view: View,
    superOnMeasureDispatcher: ViewDecorator.SuperOnMeasureDispatcher,
    superDrawDispatcher: ViewDecorator.SuperDrawDispatcher,
    superDispatchDrawDispatcher: ViewDecorator.SuperDispatchDrawDispatcher,
) : NasDecorator, ViewDecorator(view) {
    private val aspectRatioDecorator = AspectRatioViewDecorator(view, superOnMeasureDispatcher)
    private val roundCornerDecorator = RoundCornerViewDecorator(view, superDrawDispatcher, superDispatchDrawDispatcher)

    fun dispatchDraw(canvas: Canvas) {
        roundCornerDecorator.dispatchDraw(canvas)
    }

    fun draw(canvas: Canvas) {
        roundCornerDecorator.draw(canvas)
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        aspectRatioDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only the corner decorator is told of size changes; the aspect-ratio decorator gets sizes
     * solely through onMeasure.
     */
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        roundCornerDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAspectRatio(aspectRatio: Float) {
        aspectRatioDecorator.setAspectRatio(aspectRatio)
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioDecorator.AspectRatioListener?) {
        aspectRatioDecorator.setAspectRatioListener(aspectRatioListener)
    }

    fun setBorderColor(borderColor: Int) {
        roundCornerDecorator.setBorderColor(borderColor)
    }

    fun setBorderWidth(borderWidth: Float) {
        roundCornerDecorator.setBorderWidth(borderWidth)
    }

    fun setCornerRadius(cornerRadius: Float) {
        roundCornerDecorator.setCornerRadius(cornerRadius)
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        roundCornerDecorator.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
    }

    fun setResizeMode(resizeMode: AspectRatioDecorator.ResizeMode) {
        // Resize mode is assigned as a property on the aspect-ratio decorator, unlike the other
        // settings, which go through methods.
        aspectRatioDecorator.resizeMode = resizeMode
    }
}
