/*
 * Draws one layer's drawable sized to the layer's width and height and faded by its opacity. It is
 * scaled and rotated about the layer's center, moved to x and y, and clipped to layer.bounds in
 * the layer's own coordinates; missing or recycled images are skipped.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.view

import android.graphics.Canvas
import android.graphics.Matrix
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerState
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.internal.util.isRecycled

internal class LayerRenderer {
    private val matrix: Matrix = Matrix()

    fun draw(canvas: Canvas, layer: LayerState) {
        layer.image?.takeIf { it.isRecycled().isFalse() }?.let { drawable ->
            drawable.setBounds(0, 0, layer.width, layer.height)

            // Opacity outside 0..1 leaves the drawable's previous alpha as it was; 0.5 gives 127.
            if (layer.opacity.getOpacity() in 0f..1f) {
                drawable.alpha = (layer.opacity.getOpacity() * 255).toInt()
            }

            matrix.reset()
            matrix.postScale(
                layer.scale,
                layer.scale,
                layer.width / 2f,
                layer.height / 2f
            )
            matrix.postRotate(layer.rotation, layer.width / 2f, layer.height / 2f)
            matrix.postTranslate(layer.x, layer.y)

            // Restoring to the count taken before save undoes both the concat and the clip.
            val counter = canvas.saveCount
            canvas.save()

            canvas.concat(matrix)
            canvas.clipRect(layer.bounds)
            drawable.draw(canvas)

            canvas.restoreToCount(counter)
        }
    }
}
