/*
 * Base for turning a FetchResult into a Bitmap; its Factory builds one decoder per result, and
 * decode() may throw IOException.
 */
package com.naver.ads.image.decode

import android.graphics.Bitmap
import com.naver.ads.internal.image.FetchResult
import java.io.IOException

abstract class Decoder(
    val fetchResult: FetchResult
) {
    @Throws(IOException::class)
    abstract fun decode(): Bitmap

    interface Factory {
        fun create(fetchResult: FetchResult): Decoder
    }
}
