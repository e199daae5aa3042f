/*
 * Maps animation progress through a cubic Bézier curve whose ends are fixed at (0,0) and (1,1) and
 * whose two inner control points are given. getInterpolation first uses Newton's method in
 * solveCurveX to find the curve parameter whose x equals the input time, then returns the curve's
 * y at that parameter. The polynomial coefficients sit in shared mutable fields that sampleCurveX
 * and sampleCurveY rewrite on every call, and slopeX reads the x coefficients they leave behind.
 */
package com.naver.ads.animation

import android.graphics.PointF
import android.view.animation.Interpolator
import kotlin.math.abs

class CubicBezierInterpolator(
    private val startPoint: PointF,
    private val endPoint: PointF
) : Interpolator {

    constructor(startX: Float, startY: Float, endX: Float, endY: Float) : this(
        PointF(startX, startY),
        PointF(endX, endY)
    )

    /**
     * Coefficients of the power form a·t³ + b·t² + c·t, holding x and y side by side; they are
     * filled by the sampling methods, not in init.
     */
    private val coefficientA: PointF = PointF()
    private val coefficientB: PointF = PointF()

    private val coefficientC: PointF = PointF()

    init {
        // Only the x coordinates are bounded, so y control points may leave [0, 1], which is how
        // easeOutOvershoot uses 1.4.
        require(!(startPoint.x < 0.0f || startPoint.x > 1.0f)) { "startX value must be in the range [0, 1]" }
        require(!(endPoint.x < 0.0f || endPoint.x > 1.0f)) { "endX value must be in the range [0, 1]" }
    }

    /**
     * Example with easeInOut (0.42 and 0.58): c = 1.26, b = 3·0.16 − 1.26 = −0.78, a = 1 − 1.26 +
     * 0.78 = 0.52, so x(1) = 1 and x(0.5) = 0.5.
     */
    private fun sampleCurveX(time: Float): Float {
        coefficientC.x = 3f * startPoint.x
        coefficientB.x = 3f * (endPoint.x - startPoint.x) - coefficientC.x
        coefficientA.x = 1 - coefficientC.x - coefficientB.x;
        return ((coefficientA.x * time + coefficientB.x) * time + coefficientC.x) * time
    }

    private fun sampleCurveY(time: Float): Float {
        coefficientC.y = 3f * startPoint.y
        coefficientB.y = 3f * (endPoint.y - startPoint.y) - coefficientC.y
        coefficientA.y = 1 - coefficientC.y - coefficientB.y;
        return ((coefficientA.y * time + coefficientB.y) * time + coefficientC.y) * time
    }

    /**
     * Derivative dx/dt = c + 2bt + 3at², read from the x coefficients, so it relies on
     * sampleCurveX having just run, which solveCurveX does before each call.
     */
    private fun slopeX(t: Float): Float {
        return coefficientC.x + t * (2 * coefficientB.x + 3 * coefficientA.x * t)
    }

    /**
     * The input time is the first guess; at most 13 steps run, stopping early once x(t) is within
     * 0.001 of the target.
     */
    private fun solveCurveX(time: Float): Float {
        var t2: Float = time
        var x2: Float
        var d2: Float
        var i: Int

        // A few iterations of Newton's method; the last estimate is returned.
        i = 1
        while (i < 14) {
            x2 = sampleCurveX(t2) - time
            if (abs(x2) < .001) return t2
            d2 = slopeX(t2)
            t2 -= x2 / d2
            i++
        }
        return t2
    }

    override fun getInterpolation(time: Float): Float {
        return sampleCurveY(solveCurveX(time))
    }

    companion object {
        @JvmField
        val strongEaseInOut = CubicBezierInterpolator(0.66f, 0f, 0.33f, 1f)
        @JvmField
        val fastOutLinearIn = CubicBezierInterpolator(0.4f, 0f, 1.0f, 1.0f)
        @JvmField
        val easeIn = CubicBezierInterpolator(0.42f, 0f, 1.0f, 1.0f)
        @JvmField
        val easeOut = CubicBezierInterpolator(0f, 0f, 0.58f, 1f)
        @JvmField
        val easeInOut = CubicBezierInterpolator(0.42f, 0f, 0.58f, 1f)
        @JvmField
        val easeInCubic = CubicBezierInterpolator(0.55f, 0.055f, 0.675f, 0.19f)
        @JvmField
        val smoothEaseInOut = CubicBezierInterpolator(0.445f, 0f, 0.355f, 1f)
        @JvmField
        val easeOutCubic = CubicBezierInterpolator(0.215f, 0.61f, 0.355f, 1.0f)
        @JvmField
        val easeOutOvershoot = CubicBezierInterpolator(0f, 0f, 0.4f, 1.4f)
    }
}
