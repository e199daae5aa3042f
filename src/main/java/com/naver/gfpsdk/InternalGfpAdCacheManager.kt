/*
 * Keeps ad call responses as JSON files under the app cache directory, one subdirectory per ad
 * unit id, and hands them back one at a time. Prefetch loads an ad through UnifiedAdApi,
 * cacheAdCallResponse writes a cacheable response to a file whose name carries its cache and
 * expiry times, and load takes the oldest unexpired file, deletes it and returns its parsed
 * response. Each file operation for one ad unit runs under that unit's ReentrantReadWriteLock from
 * adUnitLocks, so writes, reads and deletions for the same unit do not interleave. Results and
 * errors from the cache paths are passed to callbacks through Deferrer.call.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.Validate
import com.naver.gfpsdk.caching.GfpAdCacheError
import com.naver.gfpsdk.caching.GfpAdCacheManager
import com.naver.gfpsdk.caching.GfpAdCacheType
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import org.json.JSONObject

internal object InternalGfpAdCacheManager {

    private val logTag = InternalGfpAdCacheManager::class.java.simpleName

    /**
     * One lock per ad unit id, created on first use by getAdUnitLock and shared by every method
     * that touches that unit's directory; clearAllDiskCacheLocked empties the map.
     */
    private val adUnitLocks: ConcurrentHashMap<String, ReentrantReadWriteLock> = ConcurrentHashMap()

    @JvmStatic
    fun load(
        context: Context,
        type: GfpAdCacheType,
        loadCallback: GfpAdCacheManager.LoadCallback,
        autoPrefetchNext: Boolean,
        prefetchCallback: GfpAdCacheManager.PrefetchCallback?,
        adParam: AdParam,
    ) {
        // Blank ids are rejected here, before any background task is queued.
        val adUnitId = Validate.checkStringNotBlank(adParam.adUnitId, "adParam.adUnitId must not be blank")

        // Reading the cache and the optional prefetch below are queued as separate background
        // tasks with no order between them, so a file written by this prefetch may or may not be
        // seen by this read.
        Deferrer.callInBackground {
            getCachedAdCallResponse(context, adUnitId, loadCallback)
        }

        if (!autoPrefetchNext) {
            return
        }

        val prefetchParam = adParam.toBuilder()
            .build()

        Deferrer.callInBackground {
            prefetch(context, type, prefetchCallback, prefetchParam)
        }
    }

    @JvmStatic
    fun prefetch(
        context: Context,
        type: GfpAdCacheType,
        callback: GfpAdCacheManager.PrefetchCallback?,
        adParam: AdParam,
    ): String? {
        val adUnitId = Validate.checkStringNotBlank(adParam.adUnitId, "adParam.adUnitId must not be blank")
        val adLoader = UnifiedAdApi(context, adParam)
        // On an ad error the loader is destroyed and the error text goes straight to the callback,
        // not through Deferrer.call.
        adLoader.setAdEventListener(object : AdEventListener() {
            override fun onAdErrorDetailed(
                ad: GfpAd,
                error: GfpError,
                responseInfo: GfpResponseInfo
            ) {
                adLoader.destroy()
                callback?.onError(GfpAdCacheError.Invalid(error?.toString()))
            }
        })

        // Shared success path for both ad types: it destroys the loader and schedules onSuccess.
        val onAdLoaded: () -> Unit = {
            NasLogger.d(logTag, "Ad loading for disk caching succeed: $adUnitId")
            adLoader.destroy()
            callback?.scheduleOnPrefetchSuccess()
        }

        // Only the format matching the cache type is enabled; NativeSimpleAd also passes its
        // template options.
        when (type) {
            is GfpAdCacheType.NativeAd -> {
                adLoader.enableNativeAd(
                    GfpNativeAdOptions.Builder().build()
                ) { onAdLoaded() }
            }
            is GfpAdCacheType.NativeSimpleAd -> {
                adLoader.enableNativeSimpleAd(
                    GfpNativeSimpleAdOptions.Builder()
                        .setTemplateOptions(type.nativeTemplateOptions)
                        .build()
                ) { onAdLoaded() }
            }
        }

        adLoader.prefetch(adParam, callback)
        // The id is read right after prefetch is started and may be null.
        return adLoader.mediatorAdCallId
    }

    @JvmStatic
    fun cacheAdCallResponse(
        context: Context,
        adCallResponse: AdCallResponse,
        callback: GfpAdCacheManager.PrefetchCallback?,
        onCacheFileCreated: ((String) -> Unit)?,
    ) {
        val adUnitId = adCallResponse.adUnit

        // Responses that fail isCacheable are reported as Invalid and nothing is written.
        if (!adCallResponse.isCacheable()) {
            callback?.notifyPrefetchError {
                GfpAdCacheError.Invalid("Not cacheable ad response for adUnitId: $adUnitId")
            }
            return
        }

        Deferrer.callInBackground {
            writeCacheFile(context, adUnitId, callback, adCallResponse, onCacheFileCreated)
        }
    }

    private fun writeCacheFile(
        context: Context,
        adUnitId: String,
        callback: GfpAdCacheManager.PrefetchCallback?,
        adCallResponse: AdCallResponse,
        onCacheFileCreated: ((String) -> Unit)?,
    ) {
        // The limit check and the file write share one hold of the write lock, so two concurrent
        // writes for a unit cannot both see four valid files and end at six. isCacheLimitReached
        // takes the read lock inside, which ReentrantReadWriteLock allows for the thread holding
        // the write lock.
        getAdUnitLock(adUnitId).write {
            if (isCacheLimitReached(context, adUnitId)) {
                callback?.notifyPrefetchError {
                    GfpAdCacheError.LimitExceeded(
                        """
                Max cache files (${AdCallResponseCache.MAX_CACHE_FILES_COUNT}) exceeded for adUnitId: $adUnitId
                        """.trimIndent()
                    )
                }
                return@write
            }

            try {
                val cacheDir = getAdUnitCacheDir(context, adUnitId)
                if (!cacheDir.exists()) {
                    // A failed mkdirs ends the write with a FileIO error and no file is attempted.
                    val created = cacheDir.mkdirs()
                    if (!created) {
                        Deferrer.call({
                            callback?.let {
                                callback.onError(
                                    GfpAdCacheError.FileIO("Failed to create cache directory: $adUnitId")
                                )
                            }
                        })
                        return@write
                    }
                }

                val currentTime = System.currentTimeMillis()
                val ad = adCallResponse.ads.firstOrNull()
                // Expiry is absolute: a first ad with expireTimeMillis 3600000 at currentTime 1000
                // gives 3601000, while a missing or non-positive value gives Long.MAX_VALUE,
                // leaving only the TTL check in isExpired.
                val expireAt =
                    (ad?.adInfo?.expireTimeMillis ?: 0L).let { if (it > 0) currentTime + it else Long.MAX_VALUE }
                // Both timestamps go into the name, for example ad_1000_3601000.json; parse,
                // expiry and ordering read only the name, never the contents.
                val fileName = "ad_${currentTime}_${expireAt}${AdCallResponseCache.CACHE_FILE_EXTENSION}"
                val cacheFile = File(cacheDir, fileName)

                // cachedTimeMillis comes from a second clock read, so it can differ slightly from
                // the time in the file name.
                val jsonWithTimestamp = adCallResponse
                    .copy(cachedTimeMillis = System.currentTimeMillis())
                    .toJSONObject()
                cacheFile.writeText(jsonWithTimestamp.toString())

                // Called only after the text is fully written, with the bare name that
                // deleteCacheFile accepts.
                onCacheFileCreated?.invoke(fileName)
                callback?.scheduleOnPrefetchSuccess()

                NasLogger.d(logTag, "Cached ad response to disk successfully: $adUnitId")
            } catch (t: Throwable) {
                // Any failure while creating or writing the file, including one thrown by
                // onCacheFileCreated, is reported as FileIO.
                callback?.notifyPrefetchError {
                    GfpAdCacheError.FileIO("Failed to cache ad response: $adUnitId", t)
                }
            }
        }
    }

    /**
     * Deletes files that pass isCacheFile but whose name does not parse or whose entry has
     * expired; the caller holds the unit's write lock, and errors are logged, not rethrown.
     */
    private fun deleteExpiredFiles(cacheDir: File) {
        try {
            val expiredFiles = cacheDir.listFiles { file ->
                file.isCacheFile()
            }?.filter { file ->
                val cache = AdCallResponseCache.parse(file)
                cache == null || cache.isExpired()
            }

            expiredFiles?.forEach { file ->
                file.delete()
                NasLogger.d(logTag, "Deleted expired cache file: ${file.name}")
            }
        } catch (e: Exception) {
            NasLogger.w(logTag, "Failed to cleanup cache files: ${e.message}")
        }
    }

    @JvmStatic
    fun clearDiskCache(context: Context, adUnitId: String) {
        Deferrer.callInBackground {
            deleteAdUnitCacheLocked(adUnitId, context)
        }
    }

    private fun deleteAdUnitCacheLocked(
        adUnitId: String,
        context: Context
    ) {
        getAdUnitLock(adUnitId).write {
            val cacheDir = getAdUnitCacheDir(context, adUnitId)
            if (cacheDir.exists()) {
                cacheDir.listFiles()?.forEach { file -> file.delete() }
                cacheDir.delete()
            }
        }
    }

    /**
     * The Deferred yields true only when the named file existed and File.delete succeeded; a
     * missing file yields false.
     */
    fun deleteCacheFile(context: Context, adUnitId: String, fileName: String): Deferred<Boolean> {
        return Deferrer.callInBackground {
            deleteCacheFileLocked(adUnitId, context, fileName)
        }
    }

    private fun deleteCacheFileLocked(
        adUnitId: String,
        context: Context,
        fileName: String
    ): Boolean {
        return getAdUnitLock(adUnitId).write {
            val cacheDir = getAdUnitCacheDir(context, adUnitId)
            val cacheFile = File(cacheDir, fileName)
            if (cacheFile.exists()) {
                val deleted = cacheFile.delete()
                NasLogger.d(logTag, "Delete cache file %s: %s", fileName, deleted)
                deleted
            } else {
                false
            }
        }
    }

    @JvmStatic
    fun clearAllDiskCache(context: Context) {
        Deferrer.callInBackground {
            clearAllDiskCacheLocked(context)
        }
    }

    /**
     * Each ad unit subdirectory is emptied under the lock named by its directory, then the root is
     * removed and the lock map is dropped, so later calls create fresh locks.
     */
    private fun clearAllDiskCacheLocked(context: Context) {
        try {
            val cacheRootDir = File(context.cacheDir, AdCallResponseCache.CACHE_DIR)
            if (cacheRootDir.exists()) {
                cacheRootDir.listFiles()?.forEach { adUnitDir ->
                    val adUnitId = adUnitDir.name
                    getAdUnitLock(adUnitId).write {
                        if (adUnitDir.exists()) {
                            adUnitDir.listFiles()?.forEach { file -> file.delete() }
                            adUnitDir.delete()
                        }
                    }
                }
                // File.delete on a directory only succeeds once it is empty, so a leftover entry
                // leaves the root in place.
                cacheRootDir.delete()

                synchronized(adUnitLocks) {
                    adUnitLocks.clear()
                }

                NasLogger.d(logTag, "All disk cache cleared successfully")
            }
        } catch (e: Exception) {
            NasLogger.w(logTag, "Failed to clear all disk cache: ${e.message}")
        }
    }

    /**
     * The fast path reads the concurrent map without locking; on a miss, synchronizing on the map
     * keeps creation in step with the clear in clearAllDiskCacheLocked, and getOrPut returns
     * whichever lock was stored first.
     */
    private fun getAdUnitLock(adUnitId: String): ReentrantReadWriteLock {
        return adUnitLocks[adUnitId] ?: synchronized(adUnitLocks) {
            adUnitLocks.getOrPut(adUnitId) { ReentrantReadWriteLock() }
        }
    }

    private fun getAdUnitCacheDir(context: Context, adUnitId: String): File {
        val rootDir = File(context.cacheDir, AdCallResponseCache.CACHE_DIR)
        return File(rootDir, adUnitId)
    }

    /**
     * A name filter only: a name such as adx.json passes here and is rejected later by parse.
     */
    private fun File.isCacheFile(): Boolean = with(name) {
        startsWith("ad") && endsWith(AdCallResponseCache.CACHE_FILE_EXTENSION)
    }

    /**
     * Counts only parseable, unexpired files, so expired files still on disk do not block a write.
     * With MAX_CACHE_FILES_COUNT at 5, five valid files mean reached; a failed listing is logged
     * and yields false.
     */
    private fun isCacheLimitReached(context: Context, adUnitId: String): Boolean {
        var reached = false
        getAdUnitLock(adUnitId).read {
            try {
                val cacheDir = getAdUnitCacheDir(context, adUnitId)
                if (cacheDir.exists()) {
                    val validCacheFiles = cacheDir.listFiles { file ->
                        file.isCacheFile()
                    }?.mapNotNull { file ->
                        val cache = AdCallResponseCache.parse(file)
                        if (cache == null || cache.isExpired()) null else file
                    }
                    reached = (validCacheFiles?.size ?: 0) >= AdCallResponseCache.MAX_CACHE_FILES_COUNT
                }
            } catch (e: Exception) {
                NasLogger.w(logTag, "Failed to check cache files count: ${e.message}")
            }
        }
        return reached
    }

    /**
     * Takes the write lock rather than the read lock because a successful load deletes the file it
     * returns.
     */
    private fun getCachedAdCallResponse(
        context: Context,
        adUnitId: String,
        callback: GfpAdCacheManager.LoadCallback,
    ) {
        val startTime = System.currentTimeMillis()
        getAdUnitLock(adUnitId).write {
            try {
                val cacheDir = getAdUnitCacheDir(context, adUnitId)
                // No directory means nothing was ever cached for this unit, or it was cleared.
                if (!cacheDir.exists()) {
                    callback.notifyLoadError {
                        GfpAdCacheError.NotFound("No valid cache files found: $adUnitId")
                    }
                    return@write
                }

                val allFiles = cacheDir.listFiles { file ->
                    file.isCacheFile()
                }?.toList() ?: emptyList()

                // Unparseable names drop out at mapNotNull and expired entries at filterNot;
                // ascending cachedTimestamp puts the oldest first.
                val validCacheFiles = allFiles
                    .mapNotNull { AdCallResponseCache.parse(it) }
                    .filterNot { it.isExpired() }
                    .sortedBy { it.cachedTimestamp }

                if (validCacheFiles.isNotEmpty()) {
                    // The oldest valid cache is handed out and then removed from disk.
                    val validCache = validCacheFiles.first()
                    // If reading the text or building the JSONObject throws, the catch reports
                    // FileIO and the file stays on disk.
                    val jsonObject = JSONObject(validCache.file.readText())
                    val adCallResponse = AdCallResponse.createFromJSONObject(jsonObject)

                    // Deletion runs while this thread still holds the write lock, so no other load
                    // can pick the same file.
                    deleteCacheEntry(adUnitId, validCache)
                    val elapsed = System.currentTimeMillis() - startTime
                    // The file is already deleted here, so a response that fails to parse is
                    // dropped rather than kept for a retry.
                    if (adCallResponse != null) {
                        callback.notifyLoadResult { adCallResponse }
                        NasLogger.d(
                            logTag,
                            "Loaded cached AdCallResponse successfully: $adUnitId (took ${elapsed}ms)"
                        )
                    } else {
                        callback.notifyLoadError {
                            GfpAdCacheError.Invalid("Failed to parse AdCallResponse from cached file: $adUnitId")
                        }
                    }
                } else {
                    callback.notifyLoadError {
                        GfpAdCacheError.NotFound("No valid cache files found.")
                    }
                }

                // Any difference means unparseable or expired files remain, for example four
                // listed and three valid.
                if (allFiles.size != validCacheFiles.size) {
                    // Deferred to the background so the cleanup runs apart from this load.
                    Deferrer.callInBackground {
                        cleanupExpiredFilesLocked(adUnitId, cacheDir)
                    }
                }
            } catch (e: Exception) {
                callback.notifyLoadError {
                    GfpAdCacheError.FileIO("Failed to load from disk cache.", e)
                }
            }
        }
    }

    private fun cleanupExpiredFilesLocked(
        adUnitId: String,
        cacheDir: File
    ) {
        // It runs as its own task, so it takes the unit's write lock itself instead of relying on
        // the load's.
        getAdUnitLock(adUnitId).write {
            deleteExpiredFiles(cacheDir)
        }
    }

    private fun deleteCacheEntry(
        adUnitId: String,
        validCache: AdCallResponseCache
    ): Boolean {
        // Called with the write lock already held, so this is a reentrant acquire; the Boolean
        // from File.delete is ignored by the load.
        return getAdUnitLock(adUnitId).write {
            validCache.file.delete()
        }
    }

    /**
     * block is evaluated inside the lambda given to Deferrer.call, not at the call site; the same
     * holds for the three helpers below.
     */
    private fun GfpAdCacheManager.LoadCallback.notifyLoadError(block: () -> GfpAdCacheError) =
        Deferrer.call({ onError(block()) })

    private fun GfpAdCacheManager.PrefetchCallback.notifyPrefetchError(block: () -> GfpAdCacheError) =
        Deferrer.call({ onError(block()) })

    private fun GfpAdCacheManager.LoadCallback.notifyLoadResult(block: () -> AdCallResponse) =
        Deferrer.call({ onLoaded(block()) })

    private fun GfpAdCacheManager.PrefetchCallback.scheduleOnPrefetchSuccess() =
        Deferrer.call({ onSuccess() })

    /**
     * Lists ad unit directories in name order without a lock on the root; each unit is then read
     * under its own read lock, and units with no entries are left out.
     */
    fun getAllDebugCacheInfo(context: Context): Map<String, List<DebugCacheEntry>> {
        val cacheRootDir = File(context.cacheDir, AdCallResponseCache.CACHE_DIR)
        if (!cacheRootDir.exists()) return emptyMap()

        val result = linkedMapOf<String, List<DebugCacheEntry>>()
        cacheRootDir.listFiles()
            ?.filter { it.isDirectory }
            ?.sortedBy { it.name }
            ?.forEach { adUnitDir ->
                val adUnitId = adUnitDir.name
                val entries = getDebugCacheInfo(context, adUnitId)
                if (entries.isNotEmpty()) {
                    result[adUnitId] = entries
                }
            }
        return result
    }

    /**
     * Builds one entry per cache file whose name parses, newest first; a file whose JSON cannot be
     * parsed still gets an entry with null ad fields.
     */
    fun getDebugCacheInfo(context: Context, adUnitId: String): List<DebugCacheEntry> {
        return getAdUnitLock(adUnitId).read {
            try {
                val cacheDir = getAdUnitCacheDir(context, adUnitId)
                // This return leaves the inline read block and the whole function, and read
                // releases the lock on the way out.
                if (!cacheDir.exists()) return emptyList()

                cacheDir.listFiles { file ->
                    file.isCacheFile()
                }?.toList().orEmpty()
                    .mapNotNull { file ->
                        val cache = AdCallResponseCache.parse(file) ?: return@mapNotNull null
                        val rawJson = file.readText()
                        val jsonObject = try {
                            JSONObject(rawJson)
                        } catch (e: Exception) {
                            null
                        }
                        val responseAd = jsonObject?.optJSONArray("ads")?.optJSONObject(0)

                        val now = System.currentTimeMillis()
                        val elapsed = now - cache.cachedTimestamp
                        val expireRemaining = cache.expireTimestamp - now
                        val ttlRemaining = AdCallResponseCache.CACHE_TTL_MILLIS - elapsed
                        // Remaining time is the nearer of the two limits: cached at 1000, expiring
                        // at 5000, read at 3000 gives min(2000, CACHE_TTL_MILLIS - 2000) = 2000;
                        // expired entries report 0.
                        val remaining = if (cache.isExpired()) 0L else minOf(expireRemaining, ttlRemaining).coerceAtLeast(0L)

                        DebugCacheEntry(
                            adUnitId = adUnitId,
                            cachedTimestamp = cache.cachedTimestamp,
                            expireTimestamp = cache.expireTimestamp,
                            isExpired = cache.isExpired(),
                            remainingTtlMillis = remaining,
                            rawJson = rawJson,
                            adProviderName = responseAd?.optString("adProviderName")?.takeIf { it.isNotEmpty() },
                            renderType = responseAd?.optString("renderType")?.takeIf { it.isNotEmpty() },
                            connectionType = responseAd?.optString("connectionType")?.takeIf { it.isNotEmpty() },
                            fileName = file.name,
                        )
                    }
                    .sortedByDescending { it.cachedTimestamp }
            } catch (e: Exception) {
                NasLogger.w(logTag, "Failed to read debug cache info: ${e.message}")
                emptyList()
            }
        }
    }

    /**
     * True only when the response holds exactly two ads and the first has connectionType S2S in
     * any letter case and a renderType other than EMPTY.
     */
    fun AdCallResponse.isCacheable(): Boolean {
        if (ads.size != 2) return false
        val ad = ads.first()
        return ad.connectionType.equals("S2S", true)
                && ad.renderType != "EMPTY"
    }

    /**
     * Every field comes from the file name; the file contents are not read to build it.
     */
    private data class AdCallResponseCache(
        val file: File,
        val cachedTimestamp: Long,
        val expireTimestamp: Long,
    ) {
        /**
         * Expired once now reaches expireTimestamp or CACHE_TTL_MILLIS has passed since
         * cachedTimestamp, whichever comes first; an entry cached at 0 with expiry Long.MAX_VALUE
         * expires at 604800000.
         */
        fun isExpired(): Boolean {
            val now = System.currentTimeMillis()
            return now >= expireTimestamp || now - cachedTimestamp >= CACHE_TTL_MILLIS
        }

        companion object {
            const val CACHE_DIR = "gfp_ad_cache"
            const val CACHE_FILE_EXTENSION = ".json"
            const val MAX_CACHE_FILES_COUNT = 5
            const val CACHE_TTL_MILLIS = 604800000L

            // File names have the form "ad_<cachedTimestamp>_<expireTimestamp>.json".
            fun parse(file: File): AdCallResponseCache? {
                // For ad_1000_3601000.json the parts are ad, 1000 and 3601000; the first part is
                // not checked here and parts beyond the third are ignored.
                val parts = file.nameWithoutExtension.split("_")
                if (parts.size < 3) return null
                val cachedTimestamp = parts[1].toLongOrNull() ?: return null
                val expireTimestamp = parts[2].toLongOrNull() ?: return null
                return AdCallResponseCache(file, cachedTimestamp, expireTimestamp)
            }
        }
    }

    /**
     * Snapshot of one cache file built by getDebugCacheInfo; the ad fields are null when absent or
     * empty in the first ad of the stored JSON.
     */
    data class DebugCacheEntry(
        val adUnitId: String,
        val cachedTimestamp: Long,
        val expireTimestamp: Long,
        val isExpired: Boolean,
        val remainingTtlMillis: Long,
        val rawJson: String,
        val adProviderName: String?,
        val renderType: String?,
        val connectionType: String?,
        val fileName: String,
    )
}
