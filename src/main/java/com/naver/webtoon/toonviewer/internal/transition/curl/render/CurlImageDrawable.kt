package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.graphics.withSave

/**
 * A drawable responsible for rendering the bitmap snapshot of the current page content.
 *
 * @param isReverse Indicates whether the bitmap should be horizontally flipped. If true, a
 * semi-transparent alpha (0.2) is applied.
 */
internal class CurlImageDrawable(private val isReverse: Boolean = false) {

    var bitmap: Bitmap? = null

    private val paint: Paint = Paint().apply {
        if (isReverse) alpha = 51
    }

    fun draw(canvas: Canvas) {
        val bitmap = this.bitmap ?: return

        canvas.withSave {
            if (isReverse) canvas.scale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)

            drawBitmap(bitmap, 0f, 0f, paint)
        }
    }
}
