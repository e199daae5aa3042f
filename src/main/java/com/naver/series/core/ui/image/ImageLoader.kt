/*
 * Loads an image URL into an ImageView through Glide. A request listener sets the view's drawable
 * itself on both success and failure. On failure it uses the given fallback drawable, or a
 * placeholder thumbnail when no fallback is given.
 */
package com.naver.series.core.ui.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.naver.series.core.ui.R

fun ImageView.loadImage(requestManager: RequestManager, url: String?, fallbackDrawable: Drawable?) {
    // With a null URL no request is made, and the view keeps whatever it showed before.
    if (url != null) {
        requestManager.load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    val drawable = fallbackDrawable
                        ?: ContextCompat.getDrawable(context, R.drawable.placeholder_thumbnail)
                    this@loadImage.setImageDrawable(drawable)
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target, and the drawable set above stays.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    this@loadImage.setImageDrawable(resource)
                    // Returning true stops Glide from also handing the resource to the target, so
                    // this call is the one that shows the image.
                    return true
                }
            })
            .into(this)
    }
}

fun ImageView.loadImageWithDefault(url: String?, fallbackDrawable: Drawable? = null) {
    // Glide.with(context) returns a request manager bound to that context's lifecycle.
    val requestManager = Glide.with(context)
    loadImage(requestManager, url, fallbackDrawable)
}

fun ImageView.loadImageWithResId(url: String?, fallbackDrawableResId: Int? = null) {
    // Returns early on a null URL, so the fallback resource is never resolved in that case.
    url ?: return
    val fallbackDrawable = fallbackDrawableResId?.let {
        // The resource is resolved with the view's theme, so theme attributes inside the drawable
        // resolve the way they do for the view.
        ResourcesCompat.getDrawable(resources, it, context.theme)
    }
    loadImageWithDefault(url, fallbackDrawable)
}
