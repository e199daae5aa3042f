/*
 * Caches bitmaps by URL, sized in kilobytes and capped at one eighth of the maximum heap.
 */
package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache: LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8) {
    override fun sizeOf(key: String, bitmap: Bitmap): Int {
        return bitmap.rowBytes * bitmap.height / 1024
    }
}
