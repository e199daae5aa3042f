/*
 * Shows a still snapshot of a video texture, and is hidden while no frame is set.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

class SavedFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {

    init {
        // MATRIX scale type lets the matrix from setTextureView position the image.
        setScaleType(ScaleType.MATRIX)
    }

    // The setter only updates the shown image; the stored value is left untouched.
    var frame: Bitmap? = null
        set(bitmap) {
            setImageBitmap(bitmap)
            setVisibility(if (bitmap != null) VISIBLE else GONE)
        }

    fun setTextureView(textureView: ResizableTextureView) {
        // Copies the texture's current pixels and transform, so the snapshot keeps the video's
        // scaling.
        frame = textureView.bitmap
        setImageMatrix(textureView.getTransform(null))
    }

    fun clearFrame() {
        // Hides the view via the setter.
        frame = null
    }
}
