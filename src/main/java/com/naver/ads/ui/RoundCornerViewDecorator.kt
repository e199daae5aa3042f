/*
 * Clips a view to rounded corners and strokes a border over it by sending the view's draw and
 * dispatchDraw through a clip helper and a border helper. Each helper is created or dropped as the
 * radii and border width change. Every setter stores the new value, updates the helpers, rebuilds
 * both paths from the measured size and invalidates the view. onSizeChanged rebuilds the paths on
 * resize. With no positive radius and a zero border width, neither helper exists and drawing goes
 * straight to the view's super methods.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import kotlin.math.ceil

/**
 * Takes care of the border and clipping.
 * [view] is set 2 handlers which should be called respectively.
 */
internal class RoundCornerViewDecorator(
    view: View,
    private val superDrawDispatcher: ViewDecorator.SuperDrawDispatcher,
    private val superDispatchDrawDispatcher: ViewDecorator.SuperDispatchDrawDispatcher,
) : ViewDecorator(view), RoundCornerDecorator {

    /**
     * Non-null only while some radius is positive or the border width is above zero; it stays null
     * until a setter creates it.
     */
    private var clipDecorator: RoundCornerViewClipDecorator? = null
    /**
     * Non-null only while the border width is above zero.
     */
    private var borderDecorator: RoundCornerViewBorderDecorator? = null

    /**
     * Kept in top-left, top-right, bottom-right, bottom-left order, which is the order radiiList
     * returns and the paths use.
     */
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f

    @ColorInt
    private var borderColor: Int = Color.TRANSPARENT

    @FloatRange(from = 0.0)
    private var borderWidth: Float = 0f

    /**
     * Reset and refilled by updatePaths, then handed to the helpers as the same objects.
     */
    private val clipPath = Path()
    private val borderPath = Path()

    /**
     * clip & border draw
     */
    fun draw(canvas: Canvas) {
        // Without a clip decorator this uses the view's own draw. The border is drawn
        // afterwards, so it lies over the content.
        clipDecorator?.draw(canvas) ?: superDrawDispatcher.superDraw(canvas)
        borderDecorator?.drawBorder(canvas)
    }

    /**
     * clip & OG draw, content draw
     */
    fun dispatchDraw(canvas: Canvas) {
        // Without a clip decorator this uses the view's own dispatchDraw.
        clipDecorator?.dispatchDraw(canvas) ?: superDispatchDrawDispatcher.superDispatchDraw(canvas)
    }

    /**
     * Only the new size is used; without this call the clip and border keep the old bounds.
     */
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updatePaths(w, h)
    }

    fun setBorderColor(@ColorInt color: Int) {
        // A color change alone creates no border helper: with zero width, updateBorderDecorator
        // clears it and returns false, so the paths are not rebuilt.
        if (borderColor != color) {
            borderColor = color
            if (updateBorderDecorator()) {
                // Before the first measure these sizes are 0, giving empty paths until
                // onSizeChanged supplies the real size.
                updatePaths(view.measuredWidth, view.measuredHeight)
            }
            view.invalidate()
        }
    }

    fun setBorderWidth(@FloatRange(from = 0.0) width: Float) {
        if (borderWidth == width) return
        borderWidth = width

        // Runs before the border update so that a positive width gets a clip helper even when all
        // radii are zero.
        updateClipDecorator()
        if (updateBorderDecorator()) {
            updatePaths(view.measuredWidth, view.measuredHeight)
        }
        view.invalidate()
    }

    fun setCornerRadius(radius: Float) {
        setCornerRadii(
            topLeftRadius = radius,
            topRightRadius = radius,
            bottomRightRadius = radius,
            bottomLeftRadius = radius
        )
    }

    fun setCornerRadii(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float,
    ) {
        // Compares all four radii in order; an unchanged set skips the helper updates, the path
        // rebuild and invalidation.
        if (radiiList() != listOf(
                topLeftRadius,
                topRightRadius,
                bottomRightRadius,
                bottomLeftRadius
            )
        ) {
            this.topLeftRadius = topLeftRadius
            this.topRightRadius = topRightRadius
            this.bottomRightRadius = bottomRightRadius
            this.bottomLeftRadius = bottomLeftRadius

            if (updateClipDecorator()) {
                updatePaths(view.measuredWidth, view.measuredHeight)
            }
            view.invalidate()
        }
    }

    internal fun updatePaths(width: Int, height: Int) {
        // Half the border width, rounded up; a width of 3 gives 1.5 and then 2.
        val borderWidthDiff = ceil(borderWidth / 2f)

        // margin for border
        // example) | border | content | border |
        val clipPathRect = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
        )
        // addRoundRect takes eight values, an x and a y radius per corner, so each radius appears
        // twice; radius 10 with width 3 becomes 12, while a zero corner stays square.
        val clipPathRadii = radiiList().flatMap { radius ->
            List(2) {
                if (radius > 0) {
                    // widen the clip radius by half the border width
                    radius + borderWidthDiff
                } else {
                    0f
                }
            }
        }.toFloatArray()
        clipPath.reset()
        clipPath.addRoundRect(clipPathRect, clipPathRadii, Path.Direction.CW)
        clipDecorator?.setClipPath(clipPath)

        // margin for border
        // example) | border( content ) border |
        val borderPathRect = RectF(
            borderWidth / 2f,
            borderWidth / 2f,
            width.toFloat() - borderWidth / 2f,
            height.toFloat() - borderWidth / 2f,
        )
        // The border keeps the plain radii on a rect inset by half the width; width 4 on a 100x50
        // view gives 2,2 to 98,48.
        val borderPathRadii = radiiList().flatMap { radius ->
            List(2) { radius }
        }.toFloatArray()
        borderPath.reset()
        borderPath.addRoundRect(borderPathRect, borderPathRadii, Path.Direction.CW)
        borderDecorator?.setBorderPath(borderPath)
    }

    private fun radiiList(): List<Float> {
        return listOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
    }

    private fun updateBorderDecorator(): Boolean {
        return if (borderWidth > 0f) {
            // Reuses an existing helper by updating its paint, so only the first positive width
            // creates one.
            borderDecorator = borderDecorator?.apply {
                setPaintWidth(borderWidth)
                setPaintColor(borderColor)
            } ?: RoundCornerViewBorderDecorator(
                view,
                borderWidth,
                borderColor
            )
            true
        } else {
            borderDecorator = null
            false
        }
    }

    private fun updateClipDecorator(): Boolean {
        val shouldDrawCustom = radiiList().any { it > 0f } || borderWidth > 0f
        return if (shouldDrawCustom) {
            // Makes sure the view's own draw pass runs, because the clip and border are applied
            // from draw.
            view.setWillNotDraw(false)
            clipDecorator = clipDecorator ?: RoundCornerViewClipDecorator(
                view,
                superDrawDispatcher,
                superDispatchDrawDispatcher,
            )
            true
        } else {
            clipDecorator = null
            false
        }
    }
}
