package com.naver.webtoon.toonviewer.internal.transition.curl.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.curl.CurlTransitionController
import com.naver.webtoon.toonviewer.internal.transition.curl.render.CurlTransitionRenderer

/**
 * CurlTransitionLayoutImpl is responsible for rendering and controlling the page curl animation effect.
 * It supports both single-column and dual-column configurations.
 *
 * It delegates user touch events to [CurlTransitionController], and renders frames
 * based on the updated animation state via [CurlTransitionRenderer].
 *
 * @param columnCount Number of columns (1 or 2)
 */
internal class CurlTransitionLayoutImpl(
    private val columnCount: Int
) : CurlTransitionLayout {

    /**
     * Mirrors touch X and reverses the motion direction. With two columns, startTransition
     * overwrites it on every call.
     */
    var reversed: Boolean = false

    // -------------------------------
    // Renderer
    // -------------------------------

    // Manages drawing logic for the curl animation at a given state.
    private val renderer = CurlTransitionRenderer(columnCount)

    // -------------------------------
    // Animation Controller
    // -------------------------------

    // Handles the logic of touch interaction and drives the curl animation progression.
    private val controller = CurlTransitionController(columnCount) { x, y, animatedValue ->
        renderer.update(x, y, animatedValue.toDouble())
        // Frames still update the renderer without a listener, but nothing is redrawn until
        // setInvalidateListener is called.
        dispatchInvalidate?.invoke()
    }

    // Bounds (Viewport) Configuration
    private val bounds = RectF()

    // Touch Tracking
    private var startY: Float = 0f

    private fun adjustDirection(motionDirection: MotionDirection): MotionDirection {
        return if (reversed) {
            motionDirection.reverse()
        } else {
            motionDirection
        }
    }

    /**
     * 터치 X를 상태 기계에 전달할 좌표계로 변환합니다.
     *
     * reversed 상태는 사용자의 왼쪽/오른쪽 방향만 바꿉니다.
     */
    private fun mirrorX(x: Float): Float = if (reversed) {
        // Mirrors within the width, so x is taken as local: width 1080 and x 100 give 980.
        bounds.width() - x
    } else {
        x
    }

    override fun drag(x: Float, y: Float) {
        // startY comes from startTransition, which must run first.
        controller.onTouchMove(startY, mirrorX(x), y, bounds)
    }

    private var transitioning = false
    private var direction: MotionDirection? = null

    override fun startTransition(
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onAnimationEndListener: () -> Unit
    ) {
        // Two columns ignore RTL: Left keeps the natural direction and any other direction
        // reverses. It is set before mirrorX and adjustDirection below so both use the new value.
        if (columnCount == 2) {
            reversed = when (motionDirection) {
                MotionDirection.Left -> false
                else -> true
            }
        }

        transitioning = true
        startY = y
        // Stored already adjusted, so draw picks the curl side in the mirrored frame.
        direction = adjustDirection(motionDirection)
        controller.onTouchDown(mirrorX(x), y, adjustDirection(motionDirection), bounds) { onAnimationEndListener() }
    }

    override fun setPageBitmap(bitmap: Bitmap?) {
        super.setPageBitmap(bitmap)
    }

    override fun endTransition(
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onAnimationEndListener: () -> Unit
    ) {
        controller.onTouchUp(startY, mirrorX(x), y, adjustDirection(motionDirection), bounds) {
            // Cleared only when the animation ends, so draw keeps rendering the curl until then.
            // The invalidate then draws the plain page.
            transitioning = false
            direction = null
            dispatchInvalidate?.invoke()
            onAnimationEndListener()
        }
    }

    fun draw(
        canvas: Canvas,
        drawPage: (Canvas) -> Unit,
        drawLeftCurlContent: (Canvas, RectF) -> Unit,
        drawRightCurlContent: (Canvas, RectF) -> Unit,
    ) {
        if (transitioning) {
            val isDirectionRight = direction == MotionDirection.Right
            renderer.draw(
                canvas = canvas,
                drawPage = drawPage,
                drawCurlContent = if (isDirectionRight) drawLeftCurlContent else drawRightCurlContent,
                drawPageToLeft = isDirectionRight,
                isReverseLayout = reversed
            )
        } else {
            drawPage(canvas)
        }
    }

    /**
     * The renderer gets only width and height. The bounds keep the parent offsets.
     */
    fun setBounds(l: Int, t: Int, r: Int, b: Int) {
        bounds.set(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())
        renderer.setSize(bounds.width(), bounds.height())
    }

    private var dispatchInvalidate: (() -> Unit)? = null

    fun setInvalidateListener(dispatchInvalidate: () -> Unit) {
        this.dispatchInvalidate = dispatchInvalidate
    }
}
