/*
 * Shows an ad image asset and reports its rendering to a RenderListener. Assigning image either
 * hands an already decoded drawable straight to the listener or starts an asynchronous ImageLoader
 * request and forwards its bitmap or failure. The size properties compare the drawable actually
 * shown with the asset's own size. Call setRenderListener before assigning image, or a ready
 * drawable is not reported and a load is started instead.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.gfpsdk.ImageAsset
import zd.ImageLoader
import zd.ImageRequest
import zd.ImageRequestListener
import kotlin.math.roundToInt

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class BaseNdaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read when each callback fires, so a listener set after a load has started still receives
     * that load's result.
     */
    private var renderListener: ResolvedImageViewFactory.RenderListener? = null
    internal var image: ImageAsset? = null
        set(value) {
            // Assigning null starts no load and only clears the stored asset.
            if (value != null) {
                val bitmap = value.drawable
                if (bitmap != null && renderListener != null) {
                    renderListener?.onSuccess(this, bitmap)
                } else {
                    renderListener?.onStart(this)
                    ImageLoader.load(ImageRequest(value.uri, value.scale), object : ImageRequestListener {
                        override fun onResponse(request: ImageRequest, response: Bitmap) {
                            renderListener?.onSuccess(
                                this@BaseNdaImageView,
                                BitmapDrawable(context.resources, response)
                            )
                        }

                        override fun onFailure(request: ImageRequest, e: Exception) {
                            // A failure with no message is reported with a fixed fallback text.
                            renderListener?.onError(this@BaseNdaImageView, e.message ?: "Failed to request image.")
                        }
                    })
                }
            }
            field = value
        }

    internal val originalHeight: Int
        get() = drawable?.intrinsicHeight ?: image?.height ?: 0

    internal val originalWidth: Int
        get() = drawable?.intrinsicWidth ?: image?.width ?: 0

    /**
     * Rounds the required height times scaleFactor: 50 with a factor of 3.0 gives 150, and 0
     * without an asset.
     */
    internal val requiredHeight: Int
        get() = image?.run { (requiredHeight * scaleFactor).roundToInt() } ?: 0

    internal val requiredWidth: Int
        get() = image?.run { (requiredWidth * scaleFactor).roundToInt() } ?: 0

    /**
     * Shown drawable height over asset height: a 300 px drawable for a 100 px asset gives 3.0.
     * With no drawable, originalHeight falls back to the asset height and gives 1.0, and with no
     * asset the factor is 0.
     */
    internal val scaleFactor: Float
        get() = image?.run { originalHeight.toFloat() / height } ?: 0f

    internal fun setRenderListener(renderListener: ResolvedImageViewFactory.RenderListener) {
        this.renderListener = renderListener
    }
}
