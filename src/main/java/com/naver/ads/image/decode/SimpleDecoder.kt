/*
 * Decodes a fetched image stream in one pass at full size and closes the stream when done.
 * OutOfMemoryError and a null bitmap both surface as IOException, and the nested Factory creates
 * one decoder per FetchResult.
 */
package com.naver.ads.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.naver.ads.internal.image.FetchResult
import com.naver.ads.internal.image.StreamFetchResult
import java.io.IOException
import java.io.InputStream

class SimpleDecoder(
    fetchResult: FetchResult
) : Decoder(fetchResult) {
    @Throws(IOException::class)
    override fun decode(): Bitmap {
        return when (fetchResult) {
            is StreamFetchResult -> decodeStream(fetchResult.inputStream())
        }
    }

    @Throws(IOException::class)
    private fun decodeStream(inputStream: InputStream): Bitmap = inputStream.use { input ->
        try {
            // Null options mean no downsampling and no size check, unlike LimitedDecoder.
            BitmapFactory.decodeStream(input, null, null)
        } catch (e: OutOfMemoryError) {
            throw IOException("Failed to decode bitmap.", e)
        }
    } ?: throw IOException("Failed to decode bitmap. bitmap is null.")

    class Factory : Decoder.Factory {
        override fun create(fetchResult: FetchResult): Decoder {
            return SimpleDecoder(fetchResult)
        }
    }
}
