/*
 * Keeps raw image bytes on disk by supplying whole-file read and write to the generic LRU disk
 * cache, with defaults for directory name, a 200 MB cap and allocation ratio.
 */
package com.naver.ads.internal.image

import com.naver.ads.NasLogger
import com.naver.ads.persistence.cache.DiskLruCache
import java.io.File
import java.io.IOException

internal class ImageDiskCache internal constructor(
    cacheDir: String = "gfp_image_bytes_cache",
    maxSize: Long = 200 * 1024 * 1024L, // 200mb
    diskSpaceAllocationRatio: Float = 0.02f
) : DiskLruCache<ByteArray>(cacheDir, maxSize, diskSpaceAllocationRatio) {

    override fun readFile(file: File): ByteArray? {
        try {
            return file.inputStream().use {
                it.readBytes()
            }
        } catch (e: Exception) {
            // Read errors are logged and turned into null, so the caller sees a miss rather than
            // an exception.
            NasLogger.w(LOG_TAG, "Failed to read file. ${e.message}")
        }
        return null
    }

    /**
     * Unlike reads, write failures propagate as IOException to the caller.
     */
    @Throws(IOException::class)
    override fun writeFile(file: File, value: ByteArray) {
        file.outputStream().use {
            it.write(value)
        }
    }

    private companion object {
        private val LOG_TAG = Companion::class.java.simpleName;
    }
}
