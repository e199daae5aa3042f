@file:JvmName("ImageLoader")

package com.naver.ads.image

import com.naver.ads.internal.image.ImageLoader2

/**
 * Primary API for loading images.
 *
 * This API is based on the asynchronous programming.
 * Asynchronous result will return through the [ImageCallback].
 *
 * @param callback A [ImageCallback] for asynchronous result.
 * @param enableDiskCache Whether to use disc cache or not.
 */
fun ImageRequest.loadImage(callback: ImageCallback, enableDiskCache: Boolean = false) {
    // The disk cache stays off unless enableDiskCache is passed as true.
    ImageLoader2.loadImage(this, callback, enableDiskCache)
}

/**
 * Primary API for loading images concurrently.
 *
 * This API is based on the asynchronous programming.
 * Asynchronous result will return through the [ImageCallback].
 *
 * @param callback A [ImageCallback] for asynchronous result.
 * @param enableDiskCache Whether to use disc cache or not.
 */
fun Collection<ImageRequest>.loadImages(callback: ImageCallback, enableDiskCache: Boolean) {
    // Unlike loadImage, enableDiskCache has no default value here, so every caller must choose it.
    ImageLoader2.loadImages(this, callback, enableDiskCache)
}
