/*
 * Loads images from URLs into ImageViews through one in-memory LRU bitmap cache held by the
 * object. loadImage tags the view with the URL, then either posts a cached bitmap or clears the
 * view and downloads the bytes with OkHttp through the Firebase performance wrapper. The
 * downloaded bytes are decoded, cached and posted to the main thread. The view tag acts as a
 * guard: a result is applied only if the view still carries the same URL, so a view re-requested
 * for another image is not overwritten by an older download. DownloadFileAsync5 is a callback that
 * additionally crops equal margins before caching.
 */
package co.vellezo.offerwall.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

internal object ImageLoader {

    /**
     * Shared by every load; its capacity comes from LruBitmapCache's default of one eighth of the
     * maximum heap.
     */
    private var memoryCache: LruBitmapCache = LruBitmapCache()

    private fun clearImage(view: ImageView) {
        view.setImageDrawable(null)
    }

    private fun setBitmapOnImage(view: ImageView, bm: ObjectRef<Bitmap?>) {
        view.setImageBitmap(bm.element)
    }

    fun loadImage(context: Context, downloadUrl: String?, view: ImageView) {
        // Set before any early return, so a download still running for this view's previous URL no
        // longer matches and is not shown.
        view.tag = downloadUrl

        // A null or empty URL clears the view on the main thread and starts no request.
        if (downloadUrl.isNullOrEmpty()) { Handler(Looper.getMainLooper()).post { clearImage(view) }; return }

        downloadUrl.takeIf { it.isNotEmpty() }?.let { url ->
            ObjectRef<Bitmap?>().apply {
                // ObjectRef gives the cache hit and the network callback one mutable slot that the
                // posted runnables read.
                element = memoryCache.get(url)

                // The return exits loadImage from inside the inline lambdas; even a cache hit is
                // posted rather than set directly.
                if (element != null) { Handler(Looper.getMainLooper()).post { setBitmapOnImage(view, this) }; return }

                // This touches the view directly, unlike the posted paths, so loadImage is
                // expected to be called on the main thread.
                view.setImageDrawable(null)

                // A new OkHttpClient is built for each request, and the callback runs on an OkHttp
                // background thread.
                FirebasePerfOkHttpClient.enqueue(OkHttpClient().newCall(Request.Builder().url(url).build()), object : Callback {

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) = response.use {
                        // A non-success status throws here; response.use still closes the
                        // response.
                        if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                        // The whole body is copied into memory in 4 KB chunks before it is
                        // decoded.
                        val fis: BufferedInputStream = BufferedInputStream(response.body?.byteStream())
                        val fos: ByteArrayOutputStream = ByteArrayOutputStream()

                        val byteArray = ByteArray(1024 * 4)
                        var bytesRead = 0
                        while (fis.read(byteArray).also({ bytesRead = it }) != -1) {
                            fos.write(byteArray, 0, bytesRead)
                        }

                        val data: ByteArray = fos.toByteArray()
                        // decodeByteArray returns null for bytes it cannot decode as an image;
                        // then nothing is cached or shown.
                        element = BitmapFactory.decodeByteArray(data, 0, data.size)

                        if (element != null) {
                            memoryCache.put(url, element)

                            // The tag is checked here to skip posting, and again on the main
                            // thread because the view may be rebound in between.
                            if (view.tag == url) {
                                Handler(Looper.getMainLooper()).post { if (view.tag == url) setBitmapOnImage(view, this@apply) }
                            }
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                    }
                })
            }
        }
    }

    /**
     * Decodes a download and trims cropX pixels from the left and right and cropY from the top and
     * bottom. For example, a 200x100 image with cropX 10 and cropY 5 becomes 180x90. It caches the
     * result under cacheKey and shows it if imageView's tag still equals that key. cacheKey and
     * imageView must be assigned before a response arrives, since reading an unset lateinit
     * throws.
     */
    private class DownloadFileAsync5 : Callback {
        val result: ObjectRef<Bitmap?> = ObjectRef()
        var cropX: Int = 0; var cropY: Int = 0
        lateinit var cacheKey: String
        lateinit var imageView: ImageView

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) throw IOException("Failed to download file: $response")

            val fis: BufferedInputStream = BufferedInputStream(response.body?.byteStream())
            val fos: ByteArrayOutputStream = ByteArrayOutputStream()
            val byteArray = ByteArray(1024 * 4)
            var bytesRead = 0

            while (fis.read(byteArray).also({ bytesRead = it }) != -1) {
                fos.write(byteArray, 0, bytesRead)
            }

            val data: ByteArray = fos.toByteArray()
            result.element = BitmapFactory.decodeByteArray(data, 0, data.size)

            // The margins must leave a positive width and height, or createBitmap throws.
            result.element?.let { bitmap ->
                val croppedBitmap = Bitmap.createBitmap(
                    bitmap,
                    cropX,
                    cropY,
                    bitmap.width - (cropX * 2),
                    bitmap.height - (cropY * 2)
                )
                val refCroppedBitmap: ObjectRef<Bitmap?> = ObjectRef<Bitmap?>().also { it.element =  croppedBitmap }
                // The cache holds the cropped result under cacheKey, so if that key equals a URL
                // used by loadImage, loadImage would serve the cropped image.
                memoryCache.put(cacheKey, croppedBitmap)

                // Unlike loadImage, the tag is checked only before posting, not again on the main
                // thread.
                if (imageView.tag == cacheKey) {
                    Handler(Looper.getMainLooper()).post { setBitmapOnImage(imageView, refCroppedBitmap) }
                }
            }
        }

        override fun onFailure(call: Call, e: IOException) {
        }
    }
}
