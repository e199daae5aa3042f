package com.naver.ads.image.tramsform

import android.graphics.Bitmap

/**
 * Transformation interface
 *
 */
interface Transformation {
    /**
     * Unique key for transformation
     */
    val key: String?

    /**
     * Transform input bitmap
     *
     * @param input Input bitmap
     * @return Transformed bitmap
     */
    fun transform(input: Bitmap): Bitmap
}
