package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Renders arc-shaped radial shadows and linear shadows.
 *
 * ## Supported shadow types
 * - Arc shadow:   Radial gradient drawn as an arc sector.
 * - Linear shadow: Vertical linear gradient drawn over a rectangle.
 *
 * The shadow color is specified in ARGB and decomposed into three alpha levels
 * (strong, medium, weak) by [updateColors].
 */
internal class ShadowRenderer(@ColorInt color: Int = Color.BLACK) {

    /** Paint holding the strong shadow color. */
    private val colorPaint = Paint()

    /** Reusable clip path for the arc shadow's masked region. */
    private val shadowPath = Path()

    /** Transparent paint drawn over the arc's path. */
    private val clipPaint = Paint()

    /** Paint for radial arc shadow rendering (4-stop gradient). */
    private val radialPaint: Paint

    /** Paint for linear shadow rendering (3-stop gradient). */
    private val linearPaint: Paint

    // ARGB shadow colors with decreasing opacity.
    @ColorInt
    private var strongColor: Int = 0

    @ColorInt
    private var mediumColor: Int = 0

    @ColorInt
    private var weakColor: Int = 0

    /**
     * colorPaint is already built when this block runs, so updateColors can set its color first.
     * The two gradient paints are created after it.
     */
    init {
        updateColors(color)
        clipPaint.color = Color.TRANSPARENT
        radialPaint = Paint(Paint.DITHER_FLAG)
        radialPaint.style = Paint.Style.FILL
        // Copying radialPaint gives the linear paint the same dither flag and FILL style without
        // setting them twice.
        linearPaint = Paint(radialPaint)
    }

    /**
     * Draws a radial shadow as an arc sector of [bounds].
     * A negative [sweepAngle] reverses the gradient and skips the clipping.
     */
    fun drawArcShadow(
        canvas: Canvas,
        matrix: Matrix?,
        bounds: RectF,
        elevation: Int,
        startAngle: Float,
        sweepAngle: Float,
    ) {
        // A negative sweep reverses the gradient and skips building the clip path. shadowPath then
        // keeps whatever the last forward draw left in it, and that content goes unused.
        val isReverse = sweepAngle < 0

        val path = shadowPath
        if (isReverse) {
            radialColors[0] = Color.TRANSPARENT
            radialColors[1] = weakColor
            radialColors[2] = mediumColor
            radialColors[3] = strongColor
        } else {
            // rewind clears the path but keeps its storage, so the path is reused on every draw.
            path.rewind()
            path.moveTo(bounds.centerX(), bounds.centerY())
            path.arcTo(bounds, startAngle, sweepAngle)
            path.close()
            // Negative insets grow bounds by elevation on every side. This changes the caller's
            // RectF, and the grown size feeds the radius below.
            bounds.inset(-elevation.toFloat(), -elevation.toFloat())
            radialColors[0] = Color.TRANSPARENT
            radialColors[1] = strongColor
            radialColors[2] = mediumColor
            radialColors[3] = weakColor
        }
        val radius = bounds.width() / 2f
        // A zero-width or inverted rectangle returns here before elevation / radius can divide by
        // zero.
        if (radius <= 0f) return

        // With radius 100 and elevation 20, stop1 is 0.8 and stop2 is 0.9, so the gradient sits in
        // the outer elevation band.
        val stop1 = 1f - (elevation / radius)
        radialStops[1] = stop1
        radialStops[2] = stop1 + ((1f - stop1) / 2f)

        // radialColors and radialStops live in the companion object. Every instance shares them
        // and overwrites them on each draw.
        val shadowShader = RadialGradient(
            bounds.centerX(),
            bounds.centerY(),
            radius,
            radialColors,
            radialStops,
            Shader.TileMode.CLAMP,
        )

        radialPaint.setShader(shadowShader)

        canvas.save()
        canvas.concat(matrix)
        // Scales y by height / width. For 200×100 bounds the factor is 0.5, which turns the
        // circular gradient into an ellipse.
        canvas.scale(1f, bounds.height() / bounds.width())
        if (!isReverse) {
            // DIFFERENCE removes the inner sector from the clip, so drawArc paints only the ring
            // outside the original arc. This clip must come before drawArc.
            canvas.clipPath(path, Region.Op.DIFFERENCE)
            canvas.drawPath(path, clipPaint)
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, radialPaint)
        canvas.restore()
    }

    /** Draws a vertical linear shadow over [bounds], extended by [elevation]. */
    fun drawLinearShadow(
        canvas: Canvas,
        transform: Matrix?,
        bounds: RectF,
        elevation: Int,
    ) {
        // These two steps move only the top edge, up by elevation. With top 100, bottom 200 and
        // elevation 10, the result is top 90 and bottom 200. The caller's RectF is changed.
        bounds.bottom += elevation.toFloat()
        bounds.offset(0f, -elevation.toFloat())

        // The gradient runs from transparent at the top to the strongest color at the bottom edge.
        linearColors[0] = weakColor
        linearColors[1] = mediumColor
        linearColors[2] = strongColor
        val shader = LinearGradient(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.bottom,
            linearColors,
            linearStops,
            Shader.TileMode.CLAMP,
        )
        linearPaint.setShader(shader)

        canvas.save()
        canvas.concat(transform)
        canvas.drawRect(bounds, linearPaint)
        canvas.restore()
    }

    /**
     * Decomposes [color] into three progressively more transparent variants
     * and updates the internal paint accordingly.
     */
    fun updateColors(@ColorInt color: Int) {
        // Alphas are out of 255: about 27% and 8%, and 0 for the weak color, which is fully
        // transparent. The alpha of the incoming color is discarded.
        strongColor = ColorUtils.setAlphaComponent(color, 68)
        mediumColor = ColorUtils.setAlphaComponent(color, 20)
        weakColor = ColorUtils.setAlphaComponent(color, 0)
        colorPaint.color = strongColor
    }

    companion object {
        // region [Companion] Pre-allocated gradient arrays

        /** Reusable 3-stop colors array for the linear shadow. */
        private val linearColors = IntArray(3)

        /** Stop positions for the linear shadow gradient: 0 → 0.5 → 1. */
        private val linearStops = floatArrayOf(
            0f,
            0.5f,
            1f,
        )

        /** Reusable 4-stop colors array for the arc (radial) shadow. */
        private val radialColors = IntArray(4)

        /**
         * Stop positions for the radial arc shadow.
         * Entries [1] and [2] are recalculated on each draw from the elevation and radius.
         */
        private val radialStops = floatArrayOf(
            0f,
            0f,
            0.5f,
            1f,
        )

        // endregion
    }
}
