package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.RectF
import androidx.core.graphics.withSave
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.CurlCalculator

/**
 * Coordinates the drawing of the current page, next page, and clipper overlay during a webtoon curl animation.
 *
 * This renderer uses the [ClipperDrawable] to render the curled page and combines it with the portion of the content
 * that remains clipped (i.e., the part under the clipper).
 *
 * It also draws a [CurlShadowDrawable] to simulate a realistic shadow effect along the curl region.
 */
class CurlTransitionRenderer(columnCount: Int) {

    companion object

    private val clipperDrawable = ClipperDrawable(columnCount)
    private val curlDrawable = CurlDrawable()

    /**
     * Draws the full curl animation including the current page, curl overlay, and shadows.
     *
     * This method draws the page and the curl effect on a canvas while applying necessary transformations
     * to reflect the curl's movement and shadow.
     *
     * @param canvas The canvas to draw on.
     * @param drawPage The lambda that handles drawing the page.
     * @param drawCurlContent The lambda that handles drawing the curled content.
     */
    fun draw(
        canvas: Canvas,
        drawPage: (Canvas) -> Unit,
        drawCurlContent: (Canvas, RectF) -> Unit,
        drawPageToLeft: Boolean,
        isReverseLayout: Boolean,
    ) = canvas.withSave {
        fun reverseIfRequired(canvas: Canvas) {
            if (isReverseLayout) {
                canvas.scale(-1f, 1f, canvas.width / 2f, 0f)
            }
        }
        reverseIfRequired(canvas)

        translate(canvas.width.toFloat(), 0f)

        clipperDrawable.draw(
            canvas = canvas,
            drawCurl = {
                curlDrawable.draw(it) { canvas, curlRect ->
                    reverseIfRequired(canvas)
                    drawCurlContent(canvas, curlRect)
                }
            },
            drawPage = {
                it.translate(-it.width.toFloat(), 0f)
                reverseIfRequired(it)
                drawPage(it)
            },
            drawPageToLeft = drawPageToLeft,
        )
    }

    /**
     * Sets the dimensions of the view the curl effect is applied to.
     *
     * This method updates the size of the curl drawable components to match the view's dimensions, ensuring that the
     * curl effect is drawn proportionally.
     *
     * @param width The width of the view.
     * @param height The height of the view.
     */
    fun setSize(width: Float, height: Float) {
        clipperDrawable.setSize(width, height)
        curlDrawable.setSize(width, height)
    }

    /**
     * Updates the curl's position and rotation based on gesture movement.
     *
     * This method adjusts the curl's translation and rotation, ignoring a 90 degree angle and invalid translations.
     *
     * @param translateX The horizontal movement value.
     * @param translateY The vertical movement value.
     * @param degree The angle of the curl rotation in degrees.
     */
    fun update(translateX: Float, translateY: Float, degree: Double) {
        if (degree == 90.0) return // 90 degrees indicates no curl state
        if (translateX.isNaN() || translateY.isNaN()) return // Ignore invalid state

        // Positive curl angle corresponds to pivoting at the bottom; negative corresponds to pivoting at the top
        val side = if (degree >= 0) CurlCalculator.Pivot.BOTTOM else CurlCalculator.Pivot.TOP

        clipperDrawable.updateCurl(translateX, translateY, degree, side)
        curlDrawable.update(translateX, translateY, degree, side)
    }
}
