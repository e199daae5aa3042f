/*
 * Serves responses for Retrofit methods annotated with Cacheable from files in the app cache
 * directory, and otherwise goes to the network and saves successful bodies. Each request's file
 * name is an MD5 hash of its URL without a few ignored query parameters. A file counts as fresh
 * while its last-modified time is within keepAliveMillis. A per-path latch map lets a concurrent
 * identical request wait for a write in progress before reading. The directory lives in companion
 * state set by the constructor, and each network fill is followed by trimming older files beyond
 * about 5 MiB.
 */
package com.naver.webtoon.comment.data.network.interceptor

import android.content.Context
import android.net.Uri
import java.io.File
import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributeView
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber

class CacheInterceptor(context: Context) : Interceptor {

    /**
     * Every new instance runs initializer again, overwriting the directory shared by all
     * instances.
     */
    init {
        initializer(context.cacheDir)
    }

    /**
     * Walks files from the most recently accessed to the least, keeping a running byte total. Once
     * the files already seen exceed 5 MiB (5,242,880 bytes), each remaining older file is renamed
     * with a temp_ prefix and deleted. Example: sizes of 3, 3 and 1 MiB keep the first two and
     * remove the third, so the data kept can exceed 5 MiB by one file.
     */
    private fun cleanUpCacheDir(cacheDir: File) {
        cacheDir.listFiles()
            ?.sortedWith { lhs, rhs ->
                rhs.getLastAccessTime().compareTo(lhs.getLastAccessTime())
            }?.fold(0L) { sumOfBytes, file ->
                if (sumOfBytes > 5 * 1024 * 1024) File(file.parent + "/temp_" + file.name).let {
                    val renameSuccess = file.renameTo(it)
                    if (renameSuccess) it.delete()
                }
                sumOfBytes + file.length()
            }
    }

    private fun createCache(
        response: Response,
        cacheFile: File,
    ) {
        if (response.isSuccessful) {
            // peekBody copies the whole body into a buffer without consuming it, so the caller can
            // still read the response; its length is the buffered size, so an empty body writes no
            // file.
            val body = response.peekBody(Long.MAX_VALUE)
            if (body.contentLength() != 0L) {
                body.bytes().also {
                    // outputStream truncates the file, so an expired entry is overwritten in
                    // place.
                    cacheFile.outputStream().use { outputStream ->
                        outputStream.write(it)
                    }
                }
            }
        }
    }

    private fun createCacheFile(
        request: Request,
        cacheDir: File,
    ): File {
        val fileName = getFileName(request.url)
        // Recreates the directory if it was removed after initializer ran.
        if (!cacheDir.exists()) cacheDir.mkdirs()
        return File(cacheDir, fileName)
    }

    /**
     * Maps a cache file's absolute path to a latch that stays open while a network fill for that
     * path runs; intercept waits on it before reading.
     */
    private val fileWriteLocks = ConcurrentHashMap<String, CountDownLatch>()
    private fun fetchResponseWithCache(
        cacheFile: File,
        chain: Interceptor.Chain,
        request: Request,
    ): Response {
        val newLatch = CountDownLatch(1)
        // Registering before proceed lets an identical request that arrives during the call wait
        // instead of reading a half-written file.
        fileWriteLocks[cacheFile.absolutePath] = newLatch
        try {
            val response = chain.proceed(request)
            createCache(response, cacheFile)
            return response
        } finally {
            newLatch.countDown()
            // countDown in finally releases waiters even if proceed or the write throws; the
            // two-argument remove drops the entry only while it still holds this call's latch, so
            // a newer fill keeps its own.
            fileWriteLocks.remove(cacheFile.absolutePath, newLatch)
        }
    }

    /**
     * The synthetic 200 response carries only the cached body, with no headers from the original
     * response.
     */
    private fun getCacheResponse(
        request: Request,
        cacheFile: File,
    ): Response = Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_2)
        .code(200)
        .message("OK")
        .body(FileResponseBody(cacheFile))
        .build()

    private fun getFileName(originalUrl: HttpUrl): String {
        // These parameters are left out of the key, so URLs that differ only in them, e.g.
        // ?page=2&md=a and ?page=2&md=b, share one cache file.
        val ignoreParams = setOf("tag", "md", "msgpad")

        val uriBuilder = Uri.parse(originalUrl.toString()).buildUpon()
        uriBuilder.clearQuery()

        originalUrl.queryParameterNames.forEach { param ->
            if (!ignoreParams.contains(param)) {
                // queryParameter returns only the first value, so a repeated parameter adds a
                // single value to the key.
                uriBuilder.appendQueryParameter(param, originalUrl.queryParameter(param))
            }
        }

        val normalizedUrl = uriBuilder.build().toString()
        return normalizedUrl.getHash()
    }

    /**
     * The BigInteger hex drops leading zeros, so names can be shorter than 32 characters; if MD5
     * is unavailable, the hex of the raw URL bytes is used instead.
     */
    private fun String.getHash(): String = runCatching {
        MessageDigest.getInstance("MD5").run {
            update(toByteArray())
            digest().run {
                BigInteger(1, this).toString(16)
            }
        }
    }.onFailure {
        Timber.e(it)
    }.getOrElse {
        BigInteger(1, this.toByteArray()).toString(16)
    }

    private fun File.getLastAccessTime(): Long = Files
        .getFileAttributeView(
            toPath(),
            BasicFileAttributeView::class.java,
        ).readAttributes()
        .lastAccessTime()
        .toMillis()

    private fun isCacheValid(
        cacheFile: File,
        cacheDuration: Long,
    ): Boolean {
        // Age is measured from the last write, not the last read; with the 10-day default, a file
        // written 864,000,000 ms ago or earlier is stale.
        val isValid = System.currentTimeMillis() - cacheFile.lastModified() < cacheDuration
        return isValid
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Retrofit tags each request with its Invocation, so the annotation is looked up on the
        // service method; a request without it passes straight through.
        val method = request.tag(Invocation::class.java)?.method()
        val cacheable = method?.getAnnotation(Cacheable::class.java)
        if (cacheable == null) {
            return chain.proceed(request)
        }
        val cacheDuration = cacheable.keepAliveMillis
        val cacheDir = Companion.cacheDir
        if (cacheDir == null) {
            Timber.e("invalid Cache Storage")
            return chain.proceed(request)
        }
        // 1. 요청에 대한 캐시 파일 생성
        val cacheFile = createCacheFile(request, cacheDir)
        // If another call is filling this file, wait up to awaitMillis (2000 ms by default); after
        // a timeout, the check below uses whatever state the file is in.
        fileWriteLocks[cacheFile.absolutePath]?.await(cacheable.awaitMillis, TimeUnit.MILLISECONDS)

        // 2. 캐시 파일이 존재하고 유효한 경우 캐시된 응답 반환
        val isCacheValid = cacheFile.exists() && isCacheValid(cacheFile, cacheDuration)
        if (isCacheValid) {
            return getCacheResponse(request, cacheFile)
        }

        // 3. 네트워크 응답 반환 및 캐시 생성, 오래된 캐시 정리
        return fetchResponseWithCache(cacheFile, chain, request).also {
            cleanUpCacheDir(cacheDir)
        }
    }

    companion object {
        private const val CACHE_DIR_NAME = "comment_api_cache"
        private var cacheDir: File? = null

        /**
         * If the directory cannot be created, cacheDir becomes null and intercept skips caching.
         */
        fun initializer(cacheDir: File) {
            val cacheDirectory = File(cacheDir, CACHE_DIR_NAME)
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs()
            }
            Companion.cacheDir = if (cacheDirectory.exists()) cacheDirectory else null
        }
    }
}
