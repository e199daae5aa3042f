/*
 * Loads images over HTTP(S) with OkHttp into ImageViews or into plain callbacks, sharing one
 * in-memory bitmap cache and a main-thread handler with the download callbacks. Each view is
 * tagged with its requested URL so that a late download can tell whether the view still wants it.
 * Cache hits skip the network, and misses enqueue a request whose callback decodes, caches and
 * delivers the bitmap.
 */
package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request

object AOImageLoader {
    internal var cache = BitmapLruCache()
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * One client per host, made on first use and reused after that.
     */
    private val clients = HashMap<String, OkHttpClient>()

    private fun getClient(url: String): OkHttpClient {
        val domain = url.split("/")[2]
        return clients[domain] ?: OkHttpClient.Builder().build().apply {
            clients[domain] = this
        }
    }

    private fun isInternal(url: String): Boolean = url.matches("^(https?)://.*".toRegex())

    fun downloadFileAsync(downloadUrl: String?, view: ImageView, @DrawableRes placeHolder: Int = 0) {
        // Set before any early return so that pending callbacks for an earlier URL see a mismatch.
        view.tag = downloadUrl

        if (downloadUrl == null) {
            handler.post { view.setImageResource(placeHolder) }
            return
        }

        if (!isInternal(downloadUrl)) {
            handler.post { view.setImageResource(placeHolder) }
            return
        }

        // ImageDownloadCallback fills this holder with the decoded bitmap.
        val bitmap = Ref.ObjectRef<Bitmap?>()
        bitmap.element = cache.get(downloadUrl)
        if (bitmap.element != null) {
            handler.post { view.setImageBitmap(bitmap.element) }
            return
        }

        view.setImageResource(placeHolder)

        val request = Request.Builder().url(downloadUrl).build()
        getClient(downloadUrl).newCall(request).enqueue(ImageDownloadCallback(bitmap, downloadUrl, view))
    }

    fun downloadFileAsync(downloadUrl: String?, view: ImageView, vertical: Int, horizontal: Int, @DrawableRes placeHolder: Int = 0) {
        view.setImageResource(placeHolder)
        view.tag = downloadUrl

        // InsetCropCallback crops the bitmap, caches it under the same URL and sets the view only
        // if its tag still matches.
        downloadFileAsync(downloadUrl, InsetCropCallback(horizontal, vertical, downloadUrl, view))
    }

    fun downloadFileAsync(downloadUrl: String?, callback: (Bitmap) -> Unit) {
        if (downloadUrl == null) {
            return
        }

        val bitmap = cache.get(downloadUrl)
        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post {
                handler.post { callback.invoke(bitmap) }
            }
            return
        }

        val request = Request.Builder().url(downloadUrl).build()
        getClient(downloadUrl).newCall(request).enqueue(BitmapDownloadCallback(downloadUrl, callback))
    }
}
