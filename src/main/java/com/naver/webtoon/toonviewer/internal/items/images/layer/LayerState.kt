/*
 * Holds the mutable drawing values of one layer, seeded from the Layer model's scaled position,
 * rotation, scale, opacity and size, and changed by effects and keyframes through updateLayer.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Layer
import com.naver.webtoon.toonviewer.util.Size

data class LayerState(
    var x: Float,
    var y: Float,
    var rotation: Float,
    var scale: Float,
    var opacity: LayerOpacity,
    var image: Drawable? = null,
) {
    /**
     * The initial value bypasses the setter, so bounds stays empty until size is assigned, as the
     * Layer constructor does.
     */
    var size: Size = Size(0, 0)
        set(value) {
            bounds.set(0, 0, value.width, value.height)
            field = value
        }
    val bounds = Rect()

    constructor(layer: Layer) : this(
        layer.getScaledStartPositionLeft(),
        layer.getScaledStartPositionTop(),
        layer.rotate,
        layer.scale,
        LayerOpacity(layer.opacity)
    ) {
        // Scaled sizes are truncated; for example, 120.7 becomes 120.
        size = Size(layer.getScaledWidth().toInt(), layer.getScaledHeight().toInt())
    }

    val width
        get() = size.width

    val height
        get() = size.height
}
