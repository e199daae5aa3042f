/*
 * Keeps mutable bitmaps in per-key deques so they can be reused, with the key built from width,
 * height and config, and all state guarded by one lock. put appends a bitmap to its key's deque
 * and adds its allocationByteCount to poolSize, then evicts while the total exceeds maxSize bytes.
 * obtain takes bitmaps from the head of the matching deque, skips recycled ones, recycles any that
 * are too small, and returns null on a miss. clear recycles everything and resets the size and
 * counters.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.loader

import android.graphics.Bitmap
import java.util.ArrayDeque
import java.util.LinkedHashMap
import timber.log.Timber

/**
 * Bitmap 재사용을 위한 간단한 풀 구현
 */
class BitmapPool(private val maxSize: Int
) {
    companion object {}

    // 크기별로 분리된 풀 (key: "width_height_config")
    private val pools = LinkedHashMap<String, ArrayDeque<Bitmap>>()

    // 풀 전체 크기 추적
    private var poolSize = 0L

    private val lock = Any()

    // 통계 정보 (디버깅용)
    private var hitCount = 0L
    private var missCount = 0L
    private var putCount = 0L

    /**
     * 키 생성: width x height x config 조합
     */
    private fun createKey(width: Int, height: Int, config: Bitmap.Config?): String {
        // A null config shares the ARGB_8888 key, so 100x200 with no config gives
        // "100_200_ARGB_8888".
        val configName = config?.name ?: "ARGB_8888"
        return "${width}_${height}_$configName"
    }

    /**
     * 통계 로그 출력 (디버그용)
     */
    private fun logStats(action: String, key: String) {
        val total = hitCount + missCount
        // Logs when hits plus misses reach 1, 11, 21 and so on; put leaves that total unchanged,
        // so it logs on every put while the total is at such a value.
        if (total % 10 == 1L) { // 10번마다 한번씩 로그
            // This is an integer percent, so 7 hits out of 11 gives 63.
            val hitRate = if (total > 0) (hitCount * 100 / total) else 0L
            val poolCount = pools.values.sumOf { it.size }
            Timber.tag("BitmapPool").d("$action: key=$key, hit=$hitCount, miss=$missCount, hitRate=$hitRate%%, poolSize=${poolSize / 1024}KB, poolCount=$poolCount, put=$putCount")
        }
    }

    /**
     * 먼저 추가된 키의 항목부터 제거
     */
    private fun evict() {
        // Each outer pass frees at most one bitmap, taken from the first key in insertion order
        // that still holds one.
        while (poolSize > maxSize && pools.isNotEmpty()) {
            // 가장 오래된 항목부터 제거
            val eldestEntry = pools.entries.iterator()
            var evicted = false
            while (eldestEntry.hasNext() && !evicted) {
                val entry = eldestEntry.next()
                val deque = entry.value
                if (deque.isNotEmpty()) {
                    val bitmap = deque.pollFirst()
                    if (bitmap != null) {
                        // The size is subtracted even for an already recycled bitmap, so poolSize
                        // stays the sum over the bitmaps still held.
                        poolSize -= bitmap.allocationByteCount.toLong()
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        evicted = true
                    }
                }
                // Empty deques are dropped so that later passes and lookups never meet them.
                if (deque.isEmpty()) {
                    eldestEntry.remove()
                }
            }
            // If no deque yielded a bitmap, nothing more can be freed, and this stops the loop
            // from spinning.
            if (!evicted) break
        }
    }

    /**
     * 재사용 가능한 Bitmap을 풀에서 가져옵니다.
     *
     * @param width Bitmap의 너비
     * @param height Bitmap의 높이
     * @param config Bitmap의 Config (ARGB_8888, RGB_565 등)
     * @return 재사용 가능한 Bitmap 또는 null
     */
    fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap? = synchronized(lock) {
        val key = createKey(width, height, config)
        val pool = pools[key]
        if (pool != null) {
            while (pool.isNotEmpty()) {
                val bitmap = pool.pollFirst()
                if (bitmap != null) {
                    poolSize -= bitmap.allocationByteCount.toLong()
                    if (pool.isEmpty()) {
                        pools.remove(key)
                    }
                    if (!bitmap.isRecycled) {
                        // For example, 100x200 in ARGB_8888 needs 80000 bytes.
                        val requiredBytes = (width * height * bytesPerPixel(config)).toLong()
                        if (bitmap.allocationByteCount >= requiredBytes) {
                            hitCount++
                            logStats("hit", key)
                            return@synchronized bitmap
                        }
                    } else {
                        // A recycled bitmap is only dropped; recycling it again is skipped.
                        continue
                    }
                    // A bitmap that is too small is recycled and not put back, so each miss
                    // consumes it.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            }
            // Reached only after the deque is drained without a hit.
            pools.remove(key)
        }
        missCount++
        logStats("miss", key)
        null
    }

    /**
     * Bitmap을 풀에 반환합니다.
     *
     * @param bitmap 풀에 추가할 Bitmap
     */
    fun put(bitmap: Bitmap) {
        // Only recycled or immutable bitmaps are turned away.
        if (bitmap.isRecycled || !bitmap.isMutable) {
            return
        }
        val key = createKey(bitmap.width, bitmap.height, bitmap.config)
        val bytes = bitmap.allocationByteCount.toLong()
        synchronized(lock) {
            // A new key goes to the end of the insertion order, so evict frees it last; an
            // existing key keeps its place.
            pools.getOrPut(key) { ArrayDeque() }.addLast(bitmap)
            poolSize += bytes
            putCount++
            // 최대 크기 초과 시 제거
            evict()
            logStats("put", key)
        }
    }

    /**
     * Config별 픽셀당 바이트 수 계산
     */
    private fun bytesPerPixel(config: Bitmap.Config?): Int = when (config) {
        Bitmap.Config.ARGB_8888 -> 4
        Bitmap.Config.RGB_565 -> 2
        Bitmap.Config.ALPHA_8 -> 1
        // Configs not listed here, and null, count as 4 bytes.
        Bitmap.Config.RGBA_F16 -> 8
        null -> 4
        else -> 4
    }

    /**
     * 풀을 비웁니다.
     */
    fun clear() {
        synchronized(lock) {
            val total = hitCount + missCount
            val hitRate = if (total > 0) (hitCount * 100 / total) else 0L
            Timber.tag("BitmapPool").d("clear() - 최종 통계: hit=$hitCount, miss=$missCount, hitRate=$hitRate%%, put=$putCount")
            // Recycles even bitmaps that callers may still hold references to.
            pools.values.forEach { deque ->
                deque.forEach { bitmap ->
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
                deque.clear()
            }
            pools.clear()
            poolSize = 0L
            hitCount = 0L
            missCount = 0L
            putCount = 0L
        }
    }
}
