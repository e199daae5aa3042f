/*
 * Crops away fully transparent borders. Four scans, starting from the left, top, right and bottom
 * edges, each stop at the first column or row that holds any pixel not equal to Color.TRANSPARENT.
 * The bounds they find give both a RectF and a cropped copy made by Bitmap.createBitmap, and
 * transform keeps only the bitmap.
 */
package com.naver.ads.image.tramsform

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF

/**
 * Trim transformation
 *
 */
class TrimTransformation : Transformation {
    override var key: String? = null

    override fun transform(input: Bitmap): Bitmap {
        return trim(input).second
    }

    companion object {
        /**
         * Trim input bitmap
         *
         * @param input Input bitmap
         * @return Transformed bitmap
         */
        @JvmStatic
        fun trim(input: Bitmap): Pair<RectF, Bitmap> {
            val (width, height) = input.width to input.height

            // The defaults cover the whole bitmap, so a fully transparent input leaves the bounds
            // unchanged and the output spans the full size.
            var startX = 0
            var startY = 0
            var endX = width - 1
            var endY = height - 1

            // The flags only let each outer loop break once its inner loop has found a hit.
            var emptyStartX = true
            var emptyStartY = true
            var emptyEndX = true
            var emptyEndY = true

            @Suppress("LoopWithTooManyJumpStatements")
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // The comparison is against exact zero, so a pixel with zero alpha but
                    // non-zero RGB still counts as content.
                    if (input.getPixel(x, y) != Color.TRANSPARENT) {
                        startX = x
                        emptyStartX = false
                        break
                    }
                }
                if (!emptyStartX) {
                    break
                }
            }

            @Suppress("LoopWithTooManyJumpStatements")
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (input.getPixel(x, y) != Color.TRANSPARENT) {
                        startY = y
                        emptyStartY = false
                        break
                    }
                }
                if (!emptyStartY) {
                    break
                }
            }

            @Suppress("LoopWithTooManyJumpStatements")
            for (x in width - 1 downTo 0) {
                for (y in 0 until height) {
                    if (input.getPixel(x, y) != Color.TRANSPARENT) {
                        endX = x
                        emptyEndX = false
                        break
                    }
                }
                if (!emptyEndX) {
                    break
                }
            }

            @Suppress("LoopWithTooManyJumpStatements")
            for (y in height - 1 downTo 0) {
                for (x in 0 until width) {
                    if (input.getPixel(x, y) != Color.TRANSPARENT) {
                        endY = y
                        emptyEndY = false
                        break
                    }
                }
                if (!emptyEndY) {
                    break
                }
            }

            // Bounds are inclusive, so startX 2 and endX 7 give a width of 6.
            val newWidth = endX - startX + 1
            val newHeight = endY - startY + 1

            // The rect uses the inclusive end values, so its right and bottom are one less than
            // startX+newWidth and startY+newHeight.
            val rect = RectF(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat())
            val output = Bitmap.createBitmap(input, startX, startY, newWidth, newHeight)

            return rect to output
        }
    }
}
