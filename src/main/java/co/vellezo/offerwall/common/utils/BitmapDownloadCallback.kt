/*
 * Handles the OkHttp response for AOImageLoader's callback overload. It reads the body fully into
 * memory, decodes it as a bitmap, caches it by URL and passes it to the caller's function on the
 * main thread.
 */
package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BitmapDownloadCallback(private val url: String, private val callback: (Bitmap) -> Unit) : Callback {
    /**
     * A failed request never reaches the caller's function.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Download failures are ignored
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!response.isSuccessful) {
                // Thrown inside use, so the response is closed before the exception leaves.
                throw IOException("Failed to download file: $response")
            }

            val input = BufferedInputStream(response.body?.byteStream())
            val output = ByteArrayOutputStream()
            val data = ByteArray(4096)
            var count: Int

            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }

            val body = output.toByteArray()
            val bitmap = BitmapFactory.decodeByteArray(body, 0, body.size)
            // Undecodable bytes give null, and then nothing is cached or delivered.
            bitmap?.let {
                AOImageLoader.cache.put(url, it)

                AOImageLoader.handler.post { callback.invoke(it) }
            }
        }
    }
}
