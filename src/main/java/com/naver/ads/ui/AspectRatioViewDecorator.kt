/*
 * Makes a view's measured size follow a target width-to-height ratio. The owning view routes
 * onMeasure here, and the normal measure runs first through superOnMeasureDispatcher. If that
 * result differs from the target by more than 1%, the view is measured again with exact specs
 * sized by resizeMode. The setters request a layout only when a value changes, and listener calls
 * are posted to the view rather than made during measurement.
 */
package com.naver.ads.ui

import android.view.View
import kotlin.math.abs

internal class AspectRatioViewDecorator(
    view: View,
    private val superOnMeasureDispatcher: ViewDecorator.SuperOnMeasureDispatcher
) : ViewDecorator(view), AspectRatioDecorator {
    private var aspectRatioListener: AspectRatioDecorator.AspectRatioListener? = null

    private val updateDispatcher = AspectRatioUpdateDispatcher()

    /**
     * Zero or below turns the ratio logic off in onMeasure; -1 is the starting value.
     */
    private var aspectRatio = -1.0f
    var resizeMode: AspectRatioDecorator.ResizeMode = AspectRatioDecorator.ResizeMode.FIT
        set(resizeMode) {
            if (field != resizeMode) {
                field = resizeMode
                view.requestLayout()
            }
        }

    fun setAspectRatio(aspectRatio: Float) {
        if (this.aspectRatio == aspectRatio) {
            return
        }
        this.aspectRatio = aspectRatio
        view.requestLayout()
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioDecorator.AspectRatioListener?) {
        this.aspectRatioListener = aspectRatioListener
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        superOnMeasureDispatcher.superOnMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio <= 0) {
            return
        }

        var width = view.measuredWidth
        var height = view.measuredHeight
        val naturalAspectRatio = width.toFloat() / height
        // Positive means the target is wider than the measured box: target 2.0 over a 300x200
        // measure gives natural 1.5 and deformation about 0.333.
        val aspectDeformation = aspectRatio / naturalAspectRatio - 1
        if (abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            updateDispatcher.dispatch(aspectRatio, naturalAspectRatio, false /* aspectRatioMismatch */)
            return
        }

        // FILL takes the empty branch and keeps the measured width and height, yet it is still
        // reported as a mismatch and measured again exactly.
        when (resizeMode) {
            AspectRatioDecorator.ResizeMode.FIXED_WIDTH -> {
                height = (width / aspectRatio).toInt()
            }
            AspectRatioDecorator.ResizeMode.FIXED_HEIGHT -> {
                width = (height * aspectRatio).toInt()
            }
            // FIT shrinks one side to stay inside the measured box: in the 300x200, 2.0 case
            // height becomes 150.
            AspectRatioDecorator.ResizeMode.FIT -> {
                if (aspectDeformation > 0) {
                    height = (width / aspectRatio).toInt()
                } else {
                    width = (height * aspectRatio).toInt()
                }
            }
            // ZOOM grows one side to cover the measured box: the same case makes width 400.
            AspectRatioDecorator.ResizeMode.ZOOM -> {
                if (aspectDeformation > 0) {
                    width = (height * aspectRatio).toInt()
                } else {
                    height = (width / aspectRatio).toInt()
                }
            }
            else -> {}
        }
        updateDispatcher.dispatch(aspectRatio, naturalAspectRatio, true /* aspectRatioMismatch */)
        superOnMeasureDispatcher.superOnMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Coalesces callbacks: each dispatch overwrites the stored values and only the first since the
     * last run posts, so the listener sees the latest measurement.
     */
    private inner class AspectRatioUpdateDispatcher : Runnable {
        private var targetAspectRatio = 0.0f
        private var naturalAspectRatio = 0.0f
        private var aspectRatioMismatch = false
        private var pending = false

        fun dispatch(
            targetAspectRatio: Float,
            naturalAspectRatio: Float,
            aspectRatioMismatch: Boolean
        ) {
            this.targetAspectRatio = targetAspectRatio
            this.naturalAspectRatio = naturalAspectRatio
            this.aspectRatioMismatch = aspectRatioMismatch
            if (!pending) {
                pending = true
                view.post(this)
            }
        }

        override fun run() {
            // Cleared before the callback so a dispatch made from inside the listener can post
            // again.
            pending = false
            aspectRatioListener?.onAspectRatioChanged(targetAspectRatio, naturalAspectRatio, aspectRatioMismatch)
        }
    }

    companion object {
        private const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f
    }
}
