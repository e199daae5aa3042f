package com.naver.ads.image

import android.graphics.Bitmap

/**
 * Receives the outcome of an image load, on the main thread.
 */
interface ImageCallback {
    fun onResponse(request: ImageRequest, response: Bitmap)

    fun onFailure(request: ImageRequest, exception: Exception) {}
}
