/*
 * Blurs a bitmap by first shrinking it by the sampling factor and then running a separable blur on
 * the small copy. A horizontal pass fills the per-channel r, g and b arrays, and a vertical pass
 * reads them back and writes the result into the pixel array. Each pass slides a ring-buffer
 * window of 2*radius+1 pixels with triangular weights, updating running sums at each step instead
 * of re-summing the window. The returned bitmap keeps the reduced size and the original alpha, and
 * the key encodes radius and sampling so that different settings are told apart.
 */
package com.naver.ads.image.tramsform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Blur transformation
 *
 */
class BlurTransformation(
    private val radius: Int,
    private val sampling: Int
) : Transformation {
    override val key: String = "${BlurTransformation::class.java.name}-$radius,$sampling"

    override fun transform(input: Bitmap): Bitmap {
        return blur(input, radius, sampling)
    }

    companion object {
        /**
         * Blur input bitmap
         *
         * @param input Input bitmap
         * @return Transformed bitmap
         */
        @Suppress("LargeClass", "LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth", "MagicNumber")
        @JvmStatic
        fun blur(input: Bitmap, radius: Int, sampling: Int): Bitmap {
            // A radius below 1 returns the same input object, not a copy.
            if (radius < 1) {
                return input
            }

            val width = input.width
            val height = input.height
            // Integer division: a 301-pixel-wide input with sampling 3 gives a 100-pixel-wide
            // output, and the result is never scaled back up.
            val scaledWidth = width / sampling
            val scaledHeight = height / sampling

            val output = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                Bitmap.Config.ARGB_8888
            ).apply { density = input.density }

            val paint = Paint().apply { flags = Paint.FILTER_BITMAP_FLAG }
            Canvas(output).apply {
                // Scaling the canvas by 1/sampling makes the full-size input, drawn at the origin,
                // fit the smaller output; the filter flag smooths the downscale.
                scale(1f / sampling, 1f / sampling)
                drawBitmap(input, 0f, 0f, paint)
            }

            val w = output.getWidth()
            val h = output.getHeight()
            val length = w * h
            val pixels = IntArray(length)
            output.getPixels(pixels, 0, w, 0, 0, w, h)

            // Last valid column and row indexes, used to clamp reads at the edges.
            val wm = w - 1
            val hm = h - 1
            // divSum is the window size, so radius 2 gives a ring buffer of 5 slots.
            val div = radius + radius
            val divSum = div + 1
            val r = IntArray(length)
            val g = IntArray(length)
            val b = IntArray(length)
            // Sized for the longer side because both passes reuse it, first for column indexes and
            // then for row offsets.
            val vmin = IntArray(w.coerceAtLeast(h))

            // divsum equals radius+1, and divsumsum is the sum of the triangular weights: for
            // radius 2 the weights 1,2,3,2,1 add to 9. dv maps any weighted channel sum up to
            // 255*9 to its average, so dv[2295] is 255, which avoids a division per pixel.
            val divsum = (div + 2) shr 1
            val divsumsum = divsum * divsum
            val dvLength = 256 * divsumsum
            val dv = IntArray(dvLength)

            for (i in 0 until dvLength) {
                dv[i] = (i / divsumsum)
            }

            // Ring buffer of the window's RGB values, indexed by stackPointer modulo divSum.
            val stack = Array(divSum) { IntArray(3) }
            var rsum: Int
            var gsum: Int
            var bsum: Int

            var rout: Int
            var gout: Int
            var bout: Int
            var rin: Int
            var gin: Int
            var bin: Int
            var rbs: Int
            var yw = 0
            var yi = 0
            val rPlusOne = radius + 1
            val temp = rPlusOne

            // Horizontal pass
            for (y in 0 until h) {
                // The sums reset for each row: rin holds the right half of the window, rout holds
                // the centre and the left half, and rsum holds the weighted total.
                rin = 0
                gin = 0
                bin = 0
                rout = 0
                gout = 0
                bout = 0
                rsum = 0
                gsum = 0
                bsum = 0
                for (i in -radius..radius) {
                    // Indexes before the row start clamp to its first pixel and indexes past wm
                    // clamp to its last pixel, so edge pixels are repeated to fill the window.
                    val p = pixels[(yi + wm.coerceAtMost(i.coerceAtLeast(0)))]
                    val sir = stack[i + radius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0xff00) shr 8
                    sir[2] = p and 0xff
                    // Weight falls linearly from radius+1 at the centre to 1 at each end.
                    rbs = rPlusOne - abs(i)
                    rsum += sir[0] * rbs
                    gsum += sir[1] * rbs
                    bsum += sir[2] * rbs
                    if (i > 0) {
                        rin += sir[0]
                        gin += sir[1]
                        bin += sir[2]
                    } else {
                        rout += sir[0]
                        gout += sir[1]
                        bout += sir[2]
                    }
                }

                var stackPointer = radius

                for (x in 0 until w) {
                    // Write the average for the current centre, then slide the window: subtracting
                    // rout lowers each left-half weight by one, and the oldest slot is overwritten
                    // with the next incoming pixel.
                    r[yi] = dv[rsum]
                    g[yi] = dv[gsum]
                    b[yi] = dv[bsum]

                    rsum -= rout
                    gsum -= gout
                    bsum -= bout

                    // Adding divSum keeps the index non-negative; with radius 2 and stackPointer 2
                    // the slot is 5 % 5 = 0, the leftmost entry.
                    val stackStart = stackPointer - radius + divSum

                    val sir = stack[(stackStart) % divSum]

                    rout -= sir[0]
                    gout -= sir[1]
                    bout -= sir[2]

                    // The incoming column x+radius+1, clamped to wm, depends only on x, so it is
                    // computed on the first row and reused for every later row.
                    if (y == 0) {
                        vmin[x] = (x + radius + 1).coerceAtMost(wm)
                    }
                    val p = pixels[(yw + vmin[x])]

                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0xff00) shr 8
                    sir[2] = p and 0xff

                    rin += sir[0]
                    gin += sir[1]
                    bin += sir[2]

                    rsum += rin
                    gsum += gin
                    bsum += bin

                    // After advancing, the new centre slot moves from the incoming sum to the
                    // outgoing sum, which keeps rin and rout split around the centre.
                    stackPointer = (stackPointer + 1) % divSum
                    val sir2 = stack[(stackPointer)]

                    rout += sir2[0]
                    gout += sir2[1]
                    bout += sir2[2]

                    rin -= sir2[0]
                    gin -= sir2[1]
                    bin -= sir2[2]

                    yi++
                }
                yw += w
            }

            // Vertical pass
            for (x in 0 until w) {
                rin = 0
                gin = 0
                bin = 0
                rout = 0
                gout = 0
                bout = 0
                rsum = 0
                gsum = 0
                bsum = 0
                // yp starts radius rows above the top, and coerceAtLeast(0) makes those reads use
                // row 0.
                var yp = -radius * w

                for (i in -radius..radius) {
                    yi = 0.coerceAtLeast(yp) + x
                    val sir = stack[i + radius]

                    sir[0] = r[yi]
                    sir[1] = g[yi]
                    sir[2] = b[yi]

                    rbs = rPlusOne - abs(i)

                    rsum += r[yi] * rbs
                    gsum += g[yi] * rbs
                    bsum += b[yi] * rbs

                    if (i > 0) {
                        rin += sir[0]
                        gin += sir[1]
                        bin += sir[2]
                    } else {
                        rout += sir[0]
                        gout += sir[1]
                        bout += sir[2]
                    }

                    // yp stops growing once i reaches hm, so window rows past the bottom reuse the
                    // last row.
                    if (i < hm) {
                        yp += w
                    }
                }
                yi = x
                var stackPointer = radius
                for (y in 0 until h) {
                    // Keeps the alpha byte of the sampled pixel and replaces only RGB, so alpha is
                    // never blurred; the horizontal pass never wrote into pixels.
                    pixels[yi] = (0xff000000.toInt() and pixels[yi]) or
                        (dv[rsum] shl 16) or
                        (dv[gsum] shl 8) or
                        dv[bsum]

                    rsum -= rout
                    gsum -= gout
                    bsum -= bout

                    val stackStart = stackPointer - radius + divSum
                    val sir = stack[(stackStart) % divSum]

                    rout -= sir[0]
                    gout -= sir[1]
                    bout -= sir[2]

                    if (x == 0) {
                        // Recomputed as a row offset, (y+radius+1) clamped to hm and times w,
                        // overwriting the column values that the horizontal pass no longer needs.
                        vmin[y] = (y + temp).coerceAtMost(hm) * w
                    }
                    val p = x + vmin[y]

                    sir[0] = r[p]
                    sir[1] = g[p]
                    sir[2] = b[p]

                    rin += sir[0]
                    gin += sir[1]
                    bin += sir[2]

                    rsum += rin
                    gsum += gin
                    bsum += bin

                    stackPointer++
                    stackPointer %= divSum
                    val sir2 = stack[stackPointer]

                    rout += sir2[0]
                    gout += sir2[1]
                    bout += sir2[2]

                    rin -= sir2[0]
                    gin -= sir2[1]
                    bin -= sir2[2]

                    yi += w
                }
            }

            // Writes the blurred pixels back into the downscaled bitmap that is returned.
            output.setPixels(pixels, 0, w, 0, 0, w, h)

            return output
        }
    }
}
