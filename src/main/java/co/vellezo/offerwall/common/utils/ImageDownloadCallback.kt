/*
 * Completes AOImageLoader's ImageView download. It reads the response body fully, decodes it into
 * the shared holder, caches the bitmap by URL and posts it to the view on the main thread. The
 * view's tag is compared with the URL so that a view reused for another image is left alone.
 */
package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ImageDownloadCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val url: String,
    private val view: ImageView
) : Callback {
    /**
     * On failure the view keeps its placeholder.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Download failures are ignored
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!response.isSuccessful) {
                throw IOException("Failed to download file: $response")
            }

            val input = BufferedInputStream(response.body?.byteStream())
            val output = ByteArrayOutputStream()
            val data = ByteArray(4096)
            var count: Int

            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }

            val body = output.toByteArray()
            // The holder was created by AOImageLoader, so both sides see the same decoded bitmap.
            bitmapRef.element = BitmapFactory.decodeByteArray(body, 0, body.size)
            if (bitmapRef.element != null) {
                AOImageLoader.cache.put(url, bitmapRef.element!!)

                // A later request for another URL changes the tag, and this stale result is then
                // only cached.
                if (view.tag == url) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { view.setImageBitmap(bitmapRef.element) }
                }
            }
        }
    }
}
