package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.graphics.withClip
import androidx.core.graphics.withSave
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.CurlCalculator
import com.naver.webtoon.toonviewer.internal.util.dpToPx

/**
 * Manages the drawing of a single page curl element, including content rendering and shadow effects.
 *
 * This drawable delegates the rendering of the curled content to a provided drawing function and adds
 * visual depth using [CurlShadowDrawable].
 *
 * The curl animation is handled by applying transformations such as translation and rotation based on the
 * movement value and curl angle.
 */
internal class CurlDrawable {

    companion object

    private var rotation: Float = 0f
    private val pageRect = RectF()
    private val translation = PointF(0f, 0f)
    private val pivotPoint = PointF(0f, 0f)

    private val shadowDrawable = CurlShadowDrawable()

    private fun hasCurl(): Boolean = !(rotation == 0f && pivotPoint.x == 0f && pivotPoint.y == 0f)

    fun draw(canvas: Canvas, drawCurlContent: (Canvas, RectF) -> Unit) = canvas.withSave {
        rotate(rotation, pivotPoint.x, pivotPoint.y)
        translate(translation.x, -translation.y)

        withClip(pageRect) {
            drawCurlContent(canvas, pageRect)
        }

        if (hasCurl()) {
            shadowDrawable.draw(canvas)
        }
    }

    fun setSize(width: Float, height: Float) {
        val shadowElevation = 20f.dpToPx().toInt()
        pageRect.set(0f, 0f, width, height)
        shadowDrawable.update(pageRect, shadowElevation)
    }

    fun update(
        translateX: Float,
        translateY: Float,
        degree: Double,
        pivot: CurlCalculator.Pivot,
    ) {
        this.rotation = degree.toFloat()
        translation.set(translateX, translateY)

        // Vertical pivot point depends on which side is active
        pivotPoint.x = 0f

        when (pivot) {
            CurlCalculator.Pivot.TOP -> pivotPoint.y = 0f
            CurlCalculator.Pivot.BOTTOM -> pivotPoint.y = pageRect.height()
            else -> {}
        }
    }
}
