/*
 * String-keyed LRU bitmap cache whose capacity and entry sizes are both counted in kilobytes.
 */
package co.vellezo.offerwall.utils

import android.graphics.Bitmap
import android.util.LruCache

internal class LruBitmapCache(sizeInKB: Int = getDefaultCacheSize()) : LruCache<String, Bitmap>(sizeInKB) {

    override fun sizeOf(key: String, value: Bitmap): Int = value.rowBytes * value.height / 1024

    companion object {
        /**
         * Example: a 256 MB heap is 262144 KB, and one eighth gives a 32768 KB capacity.
         */
        fun getDefaultCacheSize(): Int = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
    }
}
