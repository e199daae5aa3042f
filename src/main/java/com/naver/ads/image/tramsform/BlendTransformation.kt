/*
 * Brightens a bitmap by drawing it onto a new ARGB_8888 canvas of the same size and density, then
 * drawing it a second time with PorterDuff ADD, so each channel is added to itself and saturates
 * at the maximum.
 */
package com.naver.ads.image.tramsform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * Blend transformation
 *
 */
class BlendTransformation : Transformation {
    override var key: String? = null

    override fun transform(input: Bitmap): Bitmap {
        return blend(input)
    }

    companion object {
        /**
         * Blend input bitmap
         *
         * @param input Input bitmap
         * @return Transformed bitmap
         */
        @Suppress("MagicNumber")
        @JvmStatic
        fun blend(input: Bitmap): Bitmap {
            val output =
                Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
                    .apply { density = input.density }
            Canvas(output).apply {
                val rect = Rect(0, 0, input.width, input.height)
                val paint = Paint()
                drawBitmap(input, null, rect, paint)
                // ADD sums source and destination per channel, so a channel value of 100 becomes
                // 200, while 200 clips to 255.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
                drawBitmap(input, null, rect, paint)
            }
            return output
        }
    }
}
