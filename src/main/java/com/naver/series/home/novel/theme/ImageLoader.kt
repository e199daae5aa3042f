/*
 * Loads an image into an ImageView through loadImage, always at ThumbnailSize.SMALL.
 */
package com.naver.series.home.novel.theme

import android.widget.ImageView
import com.naver.series.core.ui.image.loadImage
import thumbnail.ThumbnailSize

internal val ImageLoader : (ImageView, String?, Boolean) -> Unit = { imageView, imageInfo, simple ->
    loadImage(imageView, imageInfo, simple, ThumbnailSize.SMALL)
}
