package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.naver.gfpsdk.ImageAsset

/**
 * Builds an ImageView for an image asset and reports load start, success or failure to the
 * listener.
 */
interface ResolvedImageViewFactory {
    fun create(
        context: Context,
        image: ImageAsset,
        renderListener: RenderListener,
    ): ImageView

    interface RenderListener {
        fun onStart(imageView: ImageView)

        fun onSuccess(
            imageView: ImageView,
            drawable: Drawable,
        )

        fun onError(
            imageView: ImageView,
            errorMessage: String,
        )
    }
}
