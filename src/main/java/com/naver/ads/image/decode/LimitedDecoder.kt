/*
 * Decodes an image stream in two passes to keep its memory within a byte limit: a bounds-only
 * decode reads the dimensions, then the stream is rewound and decoded for real. Size is estimated
 * at four bytes per pixel. Depending on requiresInSampleSize, an oversized image is either
 * downsampled by powers of two until it fits or rejected with IOException. The nested Factory
 * carries the limit and the mode into each decoder it creates.
 */
package com.naver.ads.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.naver.ads.internal.image.FetchResult
import com.naver.ads.internal.image.StreamFetchResult
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

class LimitedDecoder(
    fetchResult: FetchResult,
    private val thresholdBytes: Int,
    private val requiresInSampleSize: Boolean
) : Decoder(fetchResult) {
    @Throws(IOException::class)
    override fun decode(): Bitmap {
        // The stream obtained here is closed by decodeStream through use.
        return when (fetchResult) {
            is StreamFetchResult -> decodeStream(fetchResult.inputStream())
        }
    }

    /**
     * A limit of zero or less falls back to MAX_THRESHOLD_BYTES, and a null result from the final
     * decode ends in the IOException after the elvis.
     */
    @Throws(IOException::class)
    @Suppress("NestedBlockDepth")
    fun decodeStream(inputStream: InputStream): Bitmap = inputStream.use { input ->
        val thresholdByteCount = if (thresholdBytes > 0) thresholdBytes else MAX_THRESHOLD_BYTES

        try {
            // Marking at the start lets reset() rewind after the bounds pass; if that pass reads
            // more than MAX_THRESHOLD_BYTES, the mark is lost and reset() throws IOException.
            BufferedInputStream(input).use { bufferInputStream ->
                bufferInputStream.mark(MAX_THRESHOLD_BYTES)
                newOptions().run {
                    // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
                    // outWidth and outHeight.
                    inJustDecodeBounds = true

                    BitmapFactory.decodeStream(bufferInputStream, null, this)

                    if (requiresInSampleSize) {
                        var inSampleSize = 1
                        // Example with a 16,000,000-byte limit and a 4000x3000 image: factor 1
                        // gives 48,000,000 bytes and factor 2 gives 2000*1500*4 = 12,000,000, so
                        // inSampleSize becomes 2.
                        while (outWidth / inSampleSize * (outHeight / inSampleSize) * 4.0 > thresholdByteCount) {
                            inSampleSize *= 2
                        }
                        this.inSampleSize = inSampleSize
                    } else {
                        val imageByteCount = outWidth * outHeight * 4.0
                        // Without downsampling, that same 4000x3000 image at 48,000,000 bytes is
                        // rejected instead.
                        if (imageByteCount > thresholdByteCount) {
                            // Integer division happens before the float step, so a 5,000,000-byte
                            // limit gives 4882 / 1024f, about 4.77, reported as 5 mb.
                            val allowedMegaByteCount =
                                (thresholdByteCount / 1024 / 1024f).roundToInt()
                            throw IOException(
                                "Failed to decode bitmap. Bitmap size is bigger than $allowedMegaByteCount mb " +
                                        "(w: ${outWidth}, h: $outHeight)."
                            )
                        }
                    }

                    // Switching back to a full decode keeps the inSampleSize chosen above in the
                    // same options.
                    inJustDecodeBounds = false

                    bufferInputStream.reset()

                    // This decode is the block's result; when it returns null, the elvis below
                    // turns that into an IOException.
                    BitmapFactory.decodeStream(bufferInputStream, null, this)
                }
            }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is rethrown as IOException, so callers see one failure type.
            throw IOException("Failed to decode bitmap.", e)
        }
    } ?: throw IOException("Failed to decode bitmap. bitmap is null.")

    /**
     * A fresh Options object per call, so dimension fields from one decode never carry into
     * another.
     */
    fun newOptions(): BitmapFactory.Options {
        return BitmapFactory.Options()
    }

    class Factory @JvmOverloads constructor(
        private val thresholdBytes: Int = 0,
        private val requiresInSampleSize: Boolean = false
    ) : Decoder.Factory {
        override fun create(fetchResult: FetchResult): Decoder {
            return LimitedDecoder(fetchResult, thresholdBytes, requiresInSampleSize)
        }
    }

    companion object {
        private const val MAX_THRESHOLD_BYTES = 16777215
    }
}
