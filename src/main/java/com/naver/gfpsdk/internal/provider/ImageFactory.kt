/*
 * Builds an ExtraImage from a completed image request and its decoded bitmap.
 */
package com.naver.gfpsdk.internal.provider

import android.graphics.Bitmap
import com.naver.gfpsdk.ExtraImage
import zd.ImageRequest

internal fun interface ImageFactory {
    fun create(imageRequest: ImageRequest, bitmap: Bitmap): ExtraImage
}
