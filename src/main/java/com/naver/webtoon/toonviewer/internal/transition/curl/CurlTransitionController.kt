package com.naver.webtoon.toonviewer.internal.transition.curl

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.animation.Interpolator
import androidx.core.animation.doOnEnd
import androidx.core.view.animation.PathInterpolatorCompat
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.CompositeValueAnimator
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.CurlCalculator
import com.naver.webtoon.toonviewer.internal.util.isTrue
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * A controller class responsible for managing the transition effects and interactions of a "curl" image view.
 * This class handles touch events, animations, and updates to the image's visual transformation based on user interaction.
 *
 * @property columnCount The number of columns used for the curl calculations
 * @property transformListener A listener to notify when the transformation (position/rotation) updates
 */
internal class CurlTransitionController(
    private val columnCount: Int,
    private val transformListener: OnTransformUpdateListener,
) {

    private data class Transform(
        val x: Float = 0f,
        val y: Float = 0f,
        val degree: Double = 0.0,
        val variable: CurlCalculator.Variable = CurlCalculator.Variable()
    )

    private val startAnimation = CurlStartAnimation()
    private val endAnimation = CurlEndAnimation()

    private val interpolator = createInterpolator()

    private var transform = Transform()
    private var downTimeMillis = 0L

    private fun calculateTransform(
        direction: MotionDirection,
        clientY: Float,
        clientX: Float,
        clientDestX: Float,
        viewerRect: RectF,
    ): Transform {
        val columnWidth = CurlCalculator.computeColumnWidth(viewerRect.width(), columnCount)

        return when (direction) {
            MotionDirection.Right -> {
                val result = CurlCalculator.calculate(
                    param = CurlCalculator.Param(
                        clientY,
                        clientX,
                        clientDestX,
                        viewerRect,
                        columnCount
                    )
                )

                val degree = Math.toRadians(result.degree)
                // result.degree is in degrees, so it is converted to radians first. x = w·cos²θ −
                // w and y = w·cos²θ·tanθ (= w·cosθ·sinθ). With w = 540: θ = 0 gives (0, 0), and θ
                // = 45° gives (−270, 270).
                val x = (columnWidth * cos(degree) * cos(degree)) - columnWidth
                val y = columnWidth * cos(degree) * cos(degree) * tan(degree)

                Transform(
                    x = x.toFloat(),
                    y = y.toFloat(),
                    degree = result.degree
                )
            }

            else -> {
                // Every direction other than Right, including None, ends one column to the left
                // with no rotation.
                Transform(
                    x = -columnWidth,
                    y = 0f,
                    degree = 0.0
                )
            }
        }
    }

    private fun createInterpolator(): Interpolator {
        return PathInterpolatorCompat.create(0.33f, 1f, 0.68f, 1f)
    }

    private fun updateTransform(
        clientX: Float,
        startY: Float,
        clientY: Float,
        viewerRect: RectF,
    ) {
        val result = CurlCalculator.calculate(
            param = CurlCalculator.Param(
                startY,
                clientX,
                clientY,
                viewerRect,
                columnCount,
            )
        )

        // The calculator variables are kept so that the end animation can size its duration from
        // fx, fy, ex and ey.
        transform = Transform(
            x = result.translate.x,
            y = result.translate.y,
            degree = result.degree,
            variable = result.variables
        )

        transformListener.onTransformUpdate(
            result.translate.x,
            result.translate.y,
            result.degree.toFloat()
        )
    }

    /**
     * Handles touch move events and updates the transformation accordingly.
     * If a start animation is running, it updates the animation destination instead.
     *
     * @param startY Y coordinate where the touch started
     * @param clientX X coordinate of the touch event
     * @param clientY Y coordinate of the touch event
     * @param viewerRect Bounds of the viewer area
     */
    fun onTouchMove(startY: Float, clientX: Float, clientY: Float, viewerRect: RectF) {
        // While the start animation runs, its update listener owns the transform. A move only
        // retargets it, so two writers never fight over the same frame.
        if (startAnimation.isRunning) {
            startAnimation.setDestination(clientX, clientY)
        } else {
            updateTransform(clientX, startY, clientY, viewerRect)
        }
    }

    /**
     * Resets the transformation to its initial state.
     * Resets both the internal transform and notifies the listener.
     */
    fun reset() {
        transform = Transform()

        transformListener.onTransformUpdate(0f, 0f, 0f)
    }

    /**
     * Handles touch down events to initiate the start animation.
     *
     * @param downX X coordinate of the touch down event
     * @param downY Y coordinate of the touch down event
     * @param direction The direction of movement
     * @param viewerRect Bounds of the viewer area
     * @param onAnimationEnd Callback to execute when animation ends
     */
    fun onTouchDown(
        downX: Float,
        downY: Float,
        direction: MotionDirection,
        viewerRect: RectF,
        onAnimationEnd: () -> Unit
    ) {
        downTimeMillis = System.currentTimeMillis()

        startAnimation.start(downX, downY, direction, viewerRect, onAnimationEnd)
    }

    inner class CurlStartAnimation {
        private var animator: ValueAnimator? = null

        private var destX = 0f
        private var destY = 0f

        private fun calculateDuration(
            direction: MotionDirection,
            viewerWidth: Float,
            clientX: Float
        ): Long {
            val halfColumnWidth = CurlCalculator.computeHalfColumnWidth(viewerWidth, columnCount)
            val weight = 100 / halfColumnWidth

            return when (direction) {
                MotionDirection.Right -> {
                    // weight makes one halfColumnWidth of travel take 100 ms, with a 100 ms
                    // minimum. With halfColumnWidth 270, viewerWidth 1080 and clientX 1080, the
                    // distance is 270, giving 100 ms.
                    max((abs(halfColumnWidth - viewerWidth + clientX) * weight).toLong(), 100L)
                }

                MotionDirection.Left -> {
                    max((abs(viewerWidth - clientX) * weight).toLong(), 100L)
                }

                else -> 0L
            }
        }

        fun cancel() = animator?.cancel()

        /**
         * A null animator, meaning start was never called, counts as not running.
         */
        val isRunning get() = animator?.isRunning.isTrue

        fun start(
            downX: Float,
            downY: Float,
            direction: MotionDirection,
            viewerRect: RectF,
            onAnimationEnd: () -> Unit
        ) {
            setDestination(downX, downY)

            val initX = when (direction) {
                MotionDirection.Left -> {
                    viewerRect.width()
                }

                else -> 0f
            }

            // The Y anchor is captured once at touch down and stays fixed for the whole animation.
            val currentY = downY

            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = calculateDuration(direction, viewerRect.width(), downX)
                interpolator = this@CurlTransitionController.interpolator

                // Reads the destination on every frame so that touch moves during the animation are followed
                addUpdateListener {
                    val elapsedFraction = it.animatedFraction

                    // Interpolates linearly from initX to the live destination. Left starts at the
                    // right edge of the viewer, and other directions start at 0.
                    updateTransform(
                        clientX = initX + (this@CurlStartAnimation.destX - initX) * elapsedFraction,
                        startY = currentY,
                        clientY = currentY + (this@CurlStartAnimation.destY - currentY) * elapsedFraction,
                        viewerRect = viewerRect
                    )
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    // A cancel is reported through onAnimationEnd as well, so callers see one
                    // completion path.
                    override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
                    override fun onAnimationCancel(animation: Animator) =
                        Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            }

            animator = valueAnimator

            valueAnimator.start()
        }

        fun setDestination(x: Float, y: Float) {
            destX = x
            destY = y
        }
    }

    inner class CurlEndAnimation {
        private var animatorSet: AnimatorSet? = null

        private fun calculateDuration(
            direction: MotionDirection,
            viewerRect: RectF,
            elapsedFraction: Float
        ): Long {
            val degree = transform.degree
            val variable = transform.variable

            val halfColumnWidth =
                CurlCalculator.computeHalfColumnWidth(viewerRect.width(), columnCount)
            // A distance equal to the viewer width maps to 200 ms. With width 1080 this is about
            // 0.185 ms per pixel.
            val baseWeight = 200L / viewerRect.width()

            return when (direction) {
                MotionDirection.Left -> {
                    // The Y target depends on the sign of the curl angle: non-negative angles
                    // measure from the bottom edge, negative ones from the top.
                    val targetY = if (degree >= 0.0) {
                        viewerRect.height() - variable.fy * elapsedFraction
                    } else {
                        variable.fy * elapsedFraction
                    }

                    val targetX = halfColumnWidth + variable.fx * elapsedFraction

                    val distance = sqrt(targetX.pow(2) + targetY.pow(2))

                    (distance * baseWeight).toLong()
                }

                MotionDirection.Right -> {
                    val distance = sqrt(
                        (variable.ex - variable.fx).pow(2) + (variable.ey - variable.fy).pow(2)
                    )

                    (distance * baseWeight).toLong()
                }

                // The caller raises this to at least 200 ms.
                MotionDirection.None -> return 0L
            }
        }

        private fun createAnimatorSet(
            transformAnimators: List<ValueAnimator>,
            animationDuration: Long,
            interpolator: Interpolator
        ): AnimatorSet {
            return AnimatorSet().apply {
                this.interpolator = interpolator
                duration = animationDuration
                playTogether(transformAnimators)
            }
        }

        private fun createCompositeAnimator(
            transformX: Pair<Float, Float>,
            transformY: Pair<Float, Float>,
            transformDegree: Pair<Double, Double>
        ): CompositeValueAnimator {
            val animators = arrayOf(
                ValueAnimator.ofFloat(transformX.first, transformX.second),
                ValueAnimator.ofFloat(transformY.first, transformY.second),
                ValueAnimator.ofFloat(transformDegree.first.toFloat(), transformDegree.second.toFloat())
            )

            return CompositeValueAnimator(*animators)
        }

        private fun clampDuration(duration: Long, direction: MotionDirection): Long {
            val result = when (direction) {
                else -> duration.coerceIn(150L, 200L)
            }

            // Because the caller already raised the duration to at least 200, coerceIn always
            // yields 200 here. The result is 200 / columnCount with integer division, for example
            // 100 ms for two columns. A columnCount of 0 would throw ArithmeticException.
            return result / columnCount
        }

        private fun selectInterpolator(motionDirection: MotionDirection): Interpolator {
            // Two-column layouts always use the shared ease-out curve, whatever the direction.
            if (columnCount == 2) {
                return interpolator
            }

            return when (motionDirection) {
                // For more than two columns, Left uses a slow-start curve instead.
                MotionDirection.Left -> PathInterpolatorCompat.create(1f, 0f, 1f, 0.05f)
                else -> interpolator
            }
        }

        private fun observeUpdate(animator: CompositeValueAnimator) {
            animator.addUpdateListeners { params: Array<Any?> ->
                val parameters = params.filterIsInstance<Float>()
                // Only Float values are kept. A frame whose value count is not exactly three is
                // dropped without notifying the listener.
                if (parameters.size != 3) return@addUpdateListeners

                transformListener.onTransformUpdate(parameters[0], parameters[1], parameters[2])
            }
        }

        fun start(
            startY: Float,
            moveX: Float,
            moveY: Float,
            direction: MotionDirection,
            viewerRect: RectF,
            onAnimationEnd: () -> Unit
        ) {
            // The local transform shadows the property, so the animation's starting point below is
            // read through the qualified this@CurlTransitionController.
            val transform =
                calculateTransform(direction, startY, moveX, moveY, viewerRect)

            // Animates from the last touch-driven transform to the computed target, so the release
            // continues from where the finger left the page.
            val animator = createCompositeAnimator(
                transformX = this@CurlTransitionController.transform.x to transform.x,
                transformY = this@CurlTransitionController.transform.y to transform.y,
                transformDegree = this@CurlTransitionController.transform.degree to transform.degree
            ).apply {
                observeUpdate(this)
            }

            val duration = calculateDuration(
                direction = direction,
                viewerRect = viewerRect,
                elapsedFraction = min((System.currentTimeMillis() - downTimeMillis) / 200f, 1f)
            ).coerceAtLeast(200L)

            val animatorSet = createAnimatorSet(
                transformAnimators = animator.animators.toList(),
                animationDuration = clampDuration(duration, direction),
                interpolator = selectInterpolator(direction)
            ).apply {
                // reset() sends (0, 0, 0) to the listener before the caller's callback runs. The
                // callback therefore sees the transform already cleared.
                doOnEnd {
                    reset()
                    onAnimationEnd()
                }
            }

            this.animatorSet = animatorSet

            this.animatorSet?.start()
        }
    }

    /**
     * Cancels the running start animation, if any, and triggers an end animation based on the touch movement parameters.
     *
     * @param startY Initial Y position of the touch
     * @param moveX Current X position of the touch
     * @param moveY Current Y position of the touch
     * @param direction Direction of movement
     * @param viewerRect Bounds of the viewer area
     * @param onAnimationEnd Callback to execute when animation ends
     */
    fun onTouchUp(
        startY: Float,
        moveX: Float,
        moveY: Float,
        direction: MotionDirection,
        viewerRect: RectF,
        onAnimationEnd: () -> Unit
    ) {
        // The start animation is cancelled first so that its update listener stops overwriting
        // transform before the end animation reads it. Cancelling also fires its onAnimationEnd
        // callback.
        if (startAnimation.isRunning) {
            startAnimation.cancel()
        }

        endAnimation.start(startY, moveX, moveY, direction, viewerRect, onAnimationEnd)
    }

    /**
     * Interface for receiving updates about the current transformation state.
     */
    fun interface OnTransformUpdateListener {
        /**
         * Called when the transformation parameters are updated.
         *
         * @param x X-axis translation value
         * @param y Y-axis translation value
         * @param degree Rotation angle in degrees
         */
        fun onTransformUpdate(x: Float, y: Float, degree: Float)
    }

    companion object
}
