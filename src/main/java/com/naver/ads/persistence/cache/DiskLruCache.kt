/*
 * Stores values of type T as files named by a hash of their key in an app cache subdirectory,
 * while subclasses decide how a value is read from and written to a file. put writes under the
 * key's write lock, records the time in an in-memory access map, then schedules a background trim.
 * get reads under the key's read lock, refreshes the in-memory time and copies it to the file's
 * modification time in the background. Trimming holds the cache-wide write lock and deletes the
 * least recently accessed files.
 */
package com.naver.ads.persistence.cache

import android.os.StatFs
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferrer
import com.naver.ads.internal.AdsRuntime
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Thread-safe disk LRU cache with per-key locking and ConcurrentHashMap
 */
abstract class DiskLruCache<T : Any>(
    private val cacheDir: String,
    maxSize: Long,
    diskSpaceAllocationRatio: Float,
) {
    companion object {
        private val LOG_TAG = Companion::class.java.simpleName
        private const val ONE_WEEK_IN_MILLIS = 1000L * 60 * 60 * 24 * 7
    }

    /**
     * Per-file snapshot taken once per trim, so sorting and size accounting use the same length
     * and time values.
     */
    private data class FileWithInfo(
        val file: File,
        val name: String,
        val length: Long,
        val lastAccessTime: Long
    )

    // Global lock for cache-wide operations (trimToSize)
    private val lock = ReentrantReadWriteLock()

    // Per-key locks for fine-grained concurrency
    private val fileLocks = ConcurrentHashMap<String, ReentrantReadWriteLock>()

    // ConcurrentHashMap for access tracking (thread-safe without global lock)
    private val accessTimeMap = ConcurrentHashMap<String, Long>()

    /**
     * Resolved once; null when there is no application context or the directory can neither be
     * created nor found, making put and trimToSize return early.
     */
    private val cacheDirectory by lazy {
        AdsRuntime.getApplicationContext()?.let { context ->
            try {
                val dir = File(context.cacheDir, cacheDir)
                if (dir.mkdirs() || dir.exists()) dir else null
            } catch (e: Exception) {
                NasLogger.w(LOG_TAG, "Failed to create cache directory", e)
                null
            }
        }
    }

    /**
     * Smaller of maxSize and the given share of free bytes, computed once; e.g. 1 GB free at ratio
     * 0.005 gives about 5 MB, under a 10 MB maxSize. Any StatFs failure falls back to maxSize.
     */
    private val cacheSizeLimit: Long by lazy {
        try {
            val stat = StatFs(cacheDirectory?.absolutePath)
            (stat.availableBytes * diskSpaceAllocationRatio).toLong().coerceAtMost(maxSize)
        } catch (e: Exception) {
            maxSize
        }
    }

    private fun trimToSizeWithWriteLock() {
        lock.write {
            trimToSize()
        }
    }

    /**
     * Lock-free lookup first; the synchronized getOrPut makes racing callers for a new key receive
     * the same lock. Entries are never removed.
     */
    private fun getFileLock(cacheKey: String): ReentrantReadWriteLock {
        return fileLocks[cacheKey] ?: synchronized(fileLocks) {
            fileLocks.getOrPut(cacheKey) { ReentrantReadWriteLock() }
        }
    }

    private fun trimToSize() {
        try {
            val dir = cacheDirectory ?: return
            val files = dir.listFiles() ?: return

            val currentTime = System.currentTimeMillis()

            // The in-memory time wins over lastModified because get updates the map at once while
            // the file time is synced later.
            val fileInfos = files.map { file ->
                FileWithInfo(
                    file = file,
                    name = file.name,
                    length = file.length(),
                    lastAccessTime = accessTimeMap[file.name] ?: file.lastModified()
                )
            }

            var totalSize = fileInfos.sumOf { it.length }

            // Delete least recently accessed files while they are expired or the cache exceeds its limit
            for (fileInfo in fileInfos.sortedBy { it.lastAccessTime }) {
                val fileAge = currentTime - fileInfo.lastAccessTime

                // Files are sorted oldest first, so once one is within a week and the total fits,
                // all later files are kept. E.g. limit 5 MB, total 7 MB, oldest file 3 MB and two
                // days old: it is deleted, total drops to 4 MB, and the loop stops at the next
                // file.
                if (fileAge <= ONE_WEEK_IN_MILLIS && totalSize <= cacheSizeLimit) {
                    break
                }

                // Acquire individual file lock for deletion
                val fileLock = getFileLock(fileInfo.name)
                fileLock.write {
                    try {
                        if (fileInfo.file.exists() && fileInfo.file.delete()) {
                            // The total shrinks only on a successful delete, so a failed delete
                            // leaves the loop deleting further files.
                            totalSize -= fileInfo.length
                            accessTimeMap.remove(fileInfo.name)
                            if (fileAge > ONE_WEEK_IN_MILLIS) {
                                NasLogger.d(LOG_TAG, "Deleted expired file: ${fileInfo.name}")
                            }
                        }
                    } catch (e: Exception) {
                        NasLogger.w(LOG_TAG, "Failed to delete file: ${fileInfo.name}", e)
                    }
                }
            }
        } catch (e: Exception) {
            NasLogger.w(LOG_TAG, "Failed to trim disk cache", e)
        }
    }

    /**
     * The timestamp check skips the write when a later get or put has already recorded a newer
     * time.
     */
    private fun syncAccessTime(cacheKey: String, file: File, timestamp: Long) {
        val fileLock = getFileLock(cacheKey)
        fileLock.write {
            try {
                // Only update if file still exists and accessTime hasn't changed
                if (file.exists() && accessTimeMap[cacheKey] == timestamp) {
                    file.setLastModified(timestamp)
                }
            } catch (e: Exception) {
                NasLogger.w(LOG_TAG, "Failed to sync access time to filesystem", e)
            }
        }
    }

    private fun scheduleAccessTimeSync(file: File, cacheKey: String, timestamp: Long) {
        Deferrer.callInBackground {
            syncAccessTime(cacheKey, file, timestamp)
        }
    }

    /**
     * Yields 32 lowercase hex characters from the MD5 digest; if hashing throws, the raw key with
     * non-alphanumerics replaced by underscores is used.
     */
    private fun String.toHashKey(): String {
        return try {
            val hash = MessageDigest.getInstance("MD5").digest(toByteArray())
            hash.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            this.replace("[^a-zA-Z0-9]".toRegex(), "_")
        }
    }

    @Throws(FileNotFoundException::class)
    abstract fun readFile(file: File): T?

    @Throws(IOException::class)
    abstract fun writeFile(file: File, value: T)

    operator fun get(key: String): T? {
        val cacheKey = key.toHashKey()

        // Acquire individual file lock for reading
        val fileLock = getFileLock(cacheKey)
        // The read lock lets gets on one key run together but excludes put and trim deletion of
        // that key; the return inside leaves get directly.
        fileLock.read {
            return try {
                val file = File(cacheDirectory, cacheKey)
                if (file.exists()) {
                    // Update access time immediately (memory)
                    val newAccessTime = System.currentTimeMillis()
                    // Recorded before readFile, so a read that then throws still counts as an
                    // access.
                    accessTimeMap[cacheKey] = newAccessTime

                    // Sync to filesystem asynchronously
                    scheduleAccessTimeSync(file, cacheKey, newAccessTime)

                    readFile(file)
                } else {
                    null
                }
            } catch (e: Exception) {
                NasLogger.w(LOG_TAG, "Failed to read from disk cache", e)
                null
            }
        }
    }

    /**
     * Write errors are logged and swallowed and a trim is still scheduled, except when the
     * directory is missing, where the early return exits put first.
     */
    fun put(key: String, value: T) {
        val cacheKey = key.toHashKey()

        // Acquire individual file lock for writing
        val fileLock = getFileLock(cacheKey)
        fileLock.write {
            try {
                val dir = cacheDirectory ?: return
                val file = File(dir, cacheKey)
                writeFile(file, value)

                // Set current time as access time
                val now = System.currentTimeMillis()
                // Setting the file time as well keeps ordering right for a new cache instance,
                // whose access map starts empty.
                file.setLastModified(now)
                accessTimeMap[cacheKey] = now
            } catch (e: Exception) {
                NasLogger.w(LOG_TAG, "Failed to write to disk cache", e)
            }
        }

        // Trim cache size if needed
        Deferrer.callInBackground {
            trimToSizeWithWriteLock()
        }
    }
}
