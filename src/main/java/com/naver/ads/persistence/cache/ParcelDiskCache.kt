/*
 * Keeps Parcelable values by writing the raw bytes of a marshalled Parcel to the cache file and
 * rebuilding them with the supplied creator. By default the limit is the smaller of 10 MiB and
 * 0.5% of free disk space.
 */
package com.naver.ads.persistence.cache

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class ParcelDiskCache<T : Parcelable>(
    cacheDir: String,
    private val creator: Parcelable.Creator<T>,
    maxSize: Long = 10 * 1024 * 1024,
    diskSpaceAllocationRatio: Float = DEFAULT_DISK_SPACE_RATIO,
) : DiskLruCache<T>(cacheDir, maxSize, diskSpaceAllocationRatio) {
    companion object {
        private const val DEFAULT_DISK_SPACE_RATIO: Float = 0.005F
    }

    @Throws(FileNotFoundException::class)
    override fun readFile(file: File): T {
        // The whole file is loaded, unmarshalled and rewound to position 0 so the creator reads
        // from the start; the Parcel is recycled even if creation throws.
        return file.inputStream().use { inputStream ->
            val content = inputStream.readBytes()
            inputStream.run {
                Parcel.obtain().run {
                    try {
                        unmarshall(content, 0, content.size)
                        setDataPosition(0)
                        creator.createFromParcel(this)
                    } finally {
                        recycle()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun writeFile(file: File, value: T) {
        // The Parcel is recycled even when writeToParcel or the write throws.
        file.outputStream().use {
            Parcel.obtain().run {
                try {
                    value.writeToParcel(this, 0)
                    it.write(marshall())
                } finally {
                    recycle()
                }
            }
        }
    }
}
