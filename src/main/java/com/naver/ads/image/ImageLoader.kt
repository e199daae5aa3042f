package com.naver.ads.image

import com.naver.ads.internal.image.ImageLoader2

/**
 * Loads images into bitmaps, from the memory cache, the disk cache or the network.
 */
object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun loadImage(request: ImageRequest, callback: ImageCallback, enableDiskCache: Boolean = false) {
        ImageLoader2.loadImage(request, callback, enableDiskCache)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImages(requests: Collection<ImageRequest>, callback: ImageCallback, enableDiskCache: Boolean = false) {
        ImageLoader2.loadImages(requests, callback, enableDiskCache)
    }
}
