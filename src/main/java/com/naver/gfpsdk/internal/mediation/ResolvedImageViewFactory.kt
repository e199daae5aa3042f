/*
 * Declares how an ImageView is built for a ResolvedImage and how its rendering is reported: the
 * listener is told when loading starts, then gets either the loaded drawable or an error message.
 * By default the three-argument onError drops the cause and calls the two-argument form.
 */
package com.naver.gfpsdk.internal.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.naver.gfpsdk.ResolvedImage

interface ResolvedImageViewFactory {
    fun create(
        context: Context,
        image: ResolvedImage,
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

        /** The same with the failure's cause; by default the cause is dropped. */
        fun onError(
            imageView: ImageView,
            errorMessage: String,
            cause: Throwable?,
        ) = onError(imageView, errorMessage)
    }
}
