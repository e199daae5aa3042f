package com.naver.webtoon.toonviewer.internal.transition.curl.utils

import android.graphics.Canvas
import android.graphics.RectF

/**
 * Wrapper for [Canvas] clipping operations.
 */
internal object CanvasCompat {

    /**
     * Clips out the specified [rectF] from the current canvas clip.
     */
    fun clipOutRect(canvas: Canvas, rectF: RectF) {
        // Canvas.clipOutRect needs API level 26 or higher. The clip stays in effect until the
        // canvas is next restored.
        canvas.clipOutRect(rectF)
    }
}
