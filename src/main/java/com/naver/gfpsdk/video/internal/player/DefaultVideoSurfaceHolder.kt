/*
 * Builds a TextureView that sizes itself to an aspect ratio and places its picture with a
 * scale-and-translate transform, and hands out a Surface on that view's SurfaceTexture for a
 * player to draw into. The constructor creates the view and sets its ratio. setCallback installs
 * the texture listener that creates and releases the Surface and reports it to the callback.
 * setTargetSize only stores the size and offsets on the view; they take effect when onLayout next
 * calls computeMatrix. prepare rebuilds the Surface when the texture already exists, without
 * telling the callback.
 */
package com.naver.gfpsdk.video.internal.player

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.annotation.VisibleForTesting

internal class DefaultVideoSurfaceHolder(
    context: Context,
    aspectRatio: Float
) : VideoSurfaceHolder {
    /**
     * Picks the scaling pivot: LEFT_CENTER uses (0, h/2), CENTER uses (w/2, h/2), and CENTER_TOP
     * uses (w/2, 0).
     */
    internal enum class MatrixType {
        LEFT_CENTER,
        CENTER, CENTER_TOP
    }

    internal class ResizableTextureView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : TextureView(context, attrs, defStyleAttr) {
        /**
         * Target size in pixels; a value below 1 leaves that axis unscaled.
         */
        internal var targetWidth = 0f
        internal var targetHeight = 0f
        /**
         * Pixel offsets applied after scaling, so they are not scaled themselves.
         */
        internal var translateX = 0
        internal var translateY = 0
        var matrixType = MatrixType.LEFT_CENTER
        var aspectRatio = 0f
            set(aspectRatio) {
                // Only a real change triggers a new measure pass, so setting the same ratio again
                // costs nothing.
                if (field != aspectRatio) {
                    field = aspectRatio
                    requestLayout()
                }
            }

        @VisibleForTesting
        internal fun computeMatrix(mWidth: Int, mHeight: Int) {
            // With no target on either axis the method returns without calling setTransform, so
            // the view keeps whatever transform it already had.
            if (targetWidth < 1.0F && targetHeight < 1.0F) {
                return
            }
            setTransform(getMatrix(matrixType, mWidth, mHeight))
        }

        // Scales toward the target size around the pivot chosen by matrixType, then translates.
        @VisibleForTesting
        internal fun getMatrix(matrixType: MatrixType?, mWidth: Int, mHeight: Int): Matrix {
            val matrix = Matrix()
            // Example: targetWidth 1920 on a 960-pixel-wide view gives sx = 2.
            val sx: Float = if (targetWidth < 1.0F) {
                1.0F
            } else {
                targetWidth / mWidth
            }
            val sy: Float = if (targetHeight < 1.0F) {
                1.0F
            } else {
                targetHeight / mHeight
            }
            var px = 0f
            var py = 0f
            // A null type matches no branch, so the pivot stays at (0, 0), the top-left corner.
            when (matrixType) {
                MatrixType.LEFT_CENTER -> py += mHeight.toFloat() / 2
                MatrixType.CENTER -> {
                    px += mWidth.toFloat() / 2
                    py += mHeight.toFloat() / 2
                }
                MatrixType.CENTER_TOP -> {
                    px += mWidth.toFloat() / 2
                }
                else -> {
                }
            }
            // The pivot stays fixed while scaling. Example: CENTER on a 1000x500 view at 1.2 keeps
            // (500, 250) in place and grows the picture equally on both sides.
            matrix.setScale(sx, sy, px, py)
            matrix.postTranslate(translateX.toFloat(), translateY.toFloat())
            return matrix
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // Runs after each layout so the transform matches the size just measured.
            computeMatrix(measuredWidth, measuredHeight)
        }

        // Enlarges one side so the view covers the given space at the aspect ratio.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // A ratio of zero or below falls back to the normal TextureView measure.
            if (aspectRatio <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            var width = MeasureSpec.getSize(widthMeasureSpec)
            var height = MeasureSpec.getSize(heightMeasureSpec)

            // Only the spec sizes are used; their modes are ignored. Example at 16:9 (about 1.78):
            // 1000x400 gives height 1000/1.78 = 562, so 1000x562; 400x400 gives width 400*1.78 =
            // 711, so 711x400.
            if (width > height * aspectRatio) {
                height = (width / aspectRatio).toInt()
            } else {
                width = (height * aspectRatio).toInt()
            }
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
    }

    @VisibleForTesting
    internal val textureView: ResizableTextureView

    @VisibleForTesting
    internal var surface: Surface? = null

    /**
     * Null until the texture becomes available or prepare runs, and again after the texture is
     * destroyed.
     */
    override fun getSurface(): Surface? = surface

    override val view: View
        get() = textureView

    @VisibleForTesting
    internal var callback: VideoSurfaceHolder.Callback? = null

    fun prepare() {
        val surfaceTexture = textureView.surfaceTexture
        if (surfaceTexture != null) {
            // The old Surface is released before the new one replaces it.
            if (surface != null) {
                surface!!.release()
            }
            surface = Surface(surfaceTexture)
        }
    }

    override fun setCallback(callback: VideoSurfaceHolder.Callback) {
        this.callback = callback
        textureView.surfaceTextureListener = null
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                if (surface != null) {
                    surface!!.release()
                    surface = null
                }
                // The callback gets the new Surface before the field is assigned, so getSurface()
                // called inside surfaceCreated still returns null.
                val surface = Surface(surfaceTexture)
                this@DefaultVideoSurfaceHolder.callback?.surfaceCreated(surface)
                this@DefaultVideoSurfaceHolder.surface = surface
            }

            // Size changes are not forwarded, so this class never calls Callback.surfaceChanged.
            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // The callback hears of the loss while the Surface is still valid and only then is it
            // released. Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                if (surface != null) {
                    this@DefaultVideoSurfaceHolder.callback?.surfaceDestroyed(surface!!)
                    surface!!.release()
                    surface = null
                }
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
    }

    /**
     * The default arguments clear any earlier target and offsets. No layout is requested here, so
     * the new values show only after the next layout pass.
     */
    fun setTargetSize(
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Int = 0,
        translateY: Int = 0
    ) {
        textureView.targetWidth = targetWidth
        textureView.targetHeight = targetHeight
        textureView.translateX = translateX
        textureView.translateY = translateY
    }

    init {
        // Setting the ratio goes through the setter, which requests a layout when the ratio
        // differs from the initial 0.
        textureView = ResizableTextureView(context).also {
            it.aspectRatio = aspectRatio
        }
    }
}
