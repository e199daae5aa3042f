package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.core.graphics.withSave
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.CanvasCompat
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.CurlCalculator
import com.naver.webtoon.toonviewer.internal.util.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the page content outside the clipper region together with the curled page.
 *
 * The clipper region is cut out of the page so the curl can be drawn in its place.
 *
 * It also draws a [ClipperShadowDrawable] to simulate a shadow effect along the clipper region.
 */
class ClipperDrawable(private val columnCount: Int) {

    companion object

    @ColorInt
    private fun shadowColor(fraction: Float): Int {
        val grey = min(0xcc, 0xff - (0xff * fraction).toInt())
        return Color.argb(0xff, grey, grey, grey)
    }

    private fun normalizeShadowLength(shadowLength: Float): Float {
        val maxExpectedLength = 30f.dpToPx()
        return shadowLength / maxExpectedLength
    }

    private var rotation: Float = 0f
    private var pageWidth: Float = 0f
    private var pageHeight: Float = 0f
    private var clipperSize: Float = 0f

    private val clipperRect = RectF()
    private val translation = PointF(0f, 0f)
    private val pivotPoint = PointF(0f, 0f)

    private val shadowDrawable = ClipperShadowDrawable()

    /**
     * Calculates the length of the shadow based on the current rotation or translation movement.
     *
     * The shadow length is based on several factors:
     * - Rotation: Larger rotation angles result in longer shadows.
     * - Translation: Larger movement (translation) results in longer shadows.
     *
     * @return The calculated shadow length in pixels.
     */
    private fun computeShadowLength(): Float {
        val columnWidth = CurlCalculator.computeColumnWidth(pageWidth, columnCount)

        val absTransitionX = abs(translation.x)
        val isAboutToCurlEntirely = absTransitionX > 30f.dpToPx() * 3

        /**
         * Calculates the shadow length contribution based on horizontal translation (moving from left to right).
         *
         * This method adjusts the shadow's length by considering the transition of the image, taking into account
         * how far the image has been transitioned along the X-axis.
         *
         * Note: When the page is about to curl entirely, we need to reverse the shadow level because the image has
         * already progressed through the column-based transition.
         */
        val translationShadow = run {
            val intrinsicTranslationX = if (isAboutToCurlEntirely) {
                columnWidth - absTransitionX
            } else absTransitionX

            intrinsicTranslationX / 3
        }

        /**
         * Calculates the shadow length based on the rotation curl angle.
         *
         * - Restricts the rotation effect to a maximum of 20 degrees (anything beyond this will not further affect the
         * shadow).
         * - This is combined with [translationShadow] to calculate the overall shadow length.
         */
        val rotationShadow = min(20f, abs(rotation))

        /**
         * Calculates the total shadow length by combining the rotation-based shadow and translation-based shadow.
         *
         * - Ensures the total shadow length doesn't exceed 30dp.
         */
        return min(30f.dpToPx(), rotationShadow + translationShadow)
    }

    private fun drawRotatedPage(canvas: Canvas, drawPage: (Canvas) -> Unit) = canvas.withSave {
        rotate(-rotation, pivotPoint.x, pivotPoint.y)
        translate(-translation.x, -translation.y)
        drawPage(canvas)
    }

    private fun drawClippedPage(canvas: Canvas, drawPage: (Canvas) -> Unit) = canvas.withSave {
        clipRect(clipperRect)
        rotate(-rotation, pivotPoint.x, pivotPoint.y)
        translate(-translation.x, -translation.y)
        drawPage(canvas)
    }

    private fun hasCurl(): Boolean = !(rotation == 0f && translation.x == 0f && translation.y == 0f)

    fun draw(
        canvas: Canvas,
        drawCurl: (Canvas) -> Unit,
        drawPage: (Canvas) -> Unit,
        drawPageToLeft: Boolean,
    ) = canvas.withSave {
        translate(translation.x, translation.y)
        rotate(rotation, pivotPoint.x, pivotPoint.y)

        withSave {
            if (drawPageToLeft) {
                drawClippedPage(canvas, drawPage)
            }
            CanvasCompat.clipOutRect(canvas, clipperRect)
            if (!drawPageToLeft) {
                drawRotatedPage(canvas, drawPage)
            }
            drawCurl(canvas)
        }

        if (hasCurl()) {
            shadowDrawable.draw(canvas)
        }
    }

    fun setSize(width: Float, height: Float) {
        clipperSize = 2 * max(width, height)
        pageWidth = width
        pageHeight = height
        clipperRect.set(0f, 0f, clipperSize, clipperSize)
        shadowDrawable.updateEndpoints(clipperRect)
    }

    fun updateCurl(
        translateX: Float,
        translateY: Float,
        degree: Double,
        pivot: CurlCalculator.Pivot,
    ) {
        this.rotation = degree.toFloat()
        translation.set(translateX, translateY)

        pivotPoint.x = 0F

        when (pivot) {
            CurlCalculator.Pivot.TOP -> {
                clipperRect.top = 0F
                clipperRect.bottom = clipperSize
                pivotPoint.y = 0f
            }

            CurlCalculator.Pivot.BOTTOM -> {
                clipperRect.top = pageHeight - clipperSize
                clipperRect.bottom = pageHeight
                pivotPoint.y = pageHeight
            }

            else -> {}
        }

        shadowDrawable.run {
            val shadowLength = computeShadowLength()
            val fraction = normalizeShadowLength(shadowLength)

            setShadowLength(shadowLength.toInt())
            setColor(shadowColor(fraction))
        }
    }
}
