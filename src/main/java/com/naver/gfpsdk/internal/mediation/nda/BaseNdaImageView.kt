/*
 * Wraps an image view around a ResolvedImage. When an image is assigned, it reports a ready
 * drawable to the render listener or loads the bitmap asynchronously and reports success or
 * failure. The setter never puts the drawable into the view itself; that is left to the listener.
 * Size getters derive pixel sizes from the view's current drawable, falling back to the image's
 * declared sizes.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import android.content.Context
import kotlin.math.roundToInt

internal open class BaseNdaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Set through setRenderListener. It must be set before image is assigned for onStart and the
     * synchronous success path to fire. The async callbacks read it when they complete.
     */
    private var renderListener: ResolvedImageViewFactory.RenderListener? = null

    internal var image: ResolvedImage? = null
        set(value) {
            value?.let {
                val drawable = it.drawable
                val renderListener = renderListener
                // A loaded drawable is reused only when a listener exists. Without a listener the
                // load still starts and onStart is skipped, so a listener set before completion
                // still receives the result.
                if (drawable == null || renderListener == null) {
                    this.renderListener?.onStart(this)
                    ImageLoader.loadImage(ImageRequest(it.uri, it.scale), object : ImageCallback {
                        override fun onResponse(request: ImageRequest, response: Bitmap) {
                            this@BaseNdaImageView.renderListener?.onSuccess(this@BaseNdaImageView, BitmapDrawable(context.resources, response))
                        }

                        override fun onFailure(request: ImageRequest, throwable: java.lang.Exception) {
                            this@BaseNdaImageView.renderListener?.onError(this@BaseNdaImageView, throwable.message ?: "Failed to request image.", throwable)
                        }
                    })
                } else {
                    renderListener.onSuccess(this@BaseNdaImageView, drawable)
                }
            }
            // Stored after the load is started. Assigning null only clears the field and fires no
            // callbacks.
            field = value
        }

    internal val originalWidth: Int
        get() {
            // Prefers the view's own drawable, then the image's declared width, then 0 when
            // neither exists.
            return drawable?.intrinsicWidth ?: image?.width ?: 0
        }

    internal val originalHeight: Int
        get() {
            return drawable?.intrinsicHeight ?: image?.height ?: 0
        }

    internal val scaleFactor: Float
        get() {
            // The ratio of the actual height to the declared height. For example, a 300-pixel-tall
            // drawable for an image declaring height 100 gives 3.0. It is 0 with no image.
            return image?.let { originalHeight.toFloat() / it.height.toFloat() } ?: 0f
        }

    internal val requiredWidth: Int
        get() {
            // Scales the declared required width by scaleFactor. For example, 50 × 3.0 rounds to
            // 150.
            return image?.let { (it.requiredWidth * scaleFactor).roundToInt() } ?: 0
        }

    internal val requiredHeight: Int
        get() {
            return image?.let { (it.requiredHeight * scaleFactor).roundToInt() } ?: 0
        }

    internal fun setRenderListener(renderListener: ResolvedImageViewFactory.RenderListener) {
        this.renderListener = renderListener
    }
}
