/*
 * Watches Braze event batches over a sliding 60-second window and logs a Timber warning when a
 * single batch or the window total grows too large. recordBatch is the only non-private method: it
 * adds the batch to the running totals, evicts records older than the window from the front of the
 * deque, then decides whether to warn. Single-batch warnings are limited to one per source per 60
 * seconds, and window warnings to one per 60 seconds overall. All shared state is guarded by
 * @Synchronized on the object.
 */
package com.naver.series.common.ui.braze

import android.os.SystemClock
import timber.log.Timber

/**
 * 최근 60초 Braze 이벤트 발생량 감지기.
 */
internal object BrazeEventVolumeMonitor {

    private const val windowMillis = 60_000L
    private const val batchThreshold = 50
    private const val windowThreshold = 128
    private const val topNamesLimit = 10

    private val batchRecords = ArrayDeque<BatchRecord>()
    private val sourceCounts = linkedMapOf<String, Int>()
    private var recentEventCount = 0
    private var processTotal = 0L
    /**
     * Starting at minus the window makes the first check pass even soon after boot, e.g. now=5000
     * gives 5000+60000 >= 60000.
     */
    private var lastWindowWarnAt = -windowMillis
    private val lastBatchWarnAt = mutableMapOf<String, Long>()

    @Synchronized
    internal fun <T> recordBatch(
        source: String,
        events: List<T>,
        eventName: (T) -> String?,
    ) {
        val batchSize = events.size
        // Empty batches leave every total unchanged and never warn.
        if (batchSize <= 0) return
        val now = SystemClock.elapsedRealtime()
        processTotal += batchSize.toLong()
        batchRecords.addLast(BatchRecord(atMillis = now, count = batchSize, source = source))
        recentEventCount += batchSize
        sourceCounts[source] = (sourceCounts[source] ?: 0) + batchSize
        // 윈도우 밖으로 밀려난 배치 기록 제거
        while (batchRecords.isNotEmpty() && batchRecords.first().atMillis < now - windowMillis) {
            // elapsedRealtime is monotonic, so records are in time order and eviction can stop at
            // the first record inside the window.
            val removed = batchRecords.removeFirst()
            recentEventCount -= removed.count
            // Removing a source's key once its count hits zero keeps windowSourcesWithCount
            // limited to sources active in the window.
            val next = (sourceCounts[removed.source] ?: 0) - removed.count
            if (next > 0) {
                sourceCounts[removed.source] = next
            } else {
                sourceCounts.remove(removed.source)
            }
        }
        // Example: a 60-event batch from source a warns; another from a 30 s later does not, but
        // one from b does.
        val singleBatchExceeded = batchSize >= batchThreshold &&
            now - (lastBatchWarnAt[source] ?: -windowMillis) >= windowMillis
        val windowExceeded = recentEventCount >= windowThreshold &&
            now - lastWindowWarnAt >= windowMillis
        // Nothing is logged unless at least one check yields a new warning.
        if (!singleBatchExceeded && !windowExceeded) return
        if (singleBatchExceeded) {
            lastBatchWarnAt[source] = now
        }
        if (windowExceeded) {
            lastWindowWarnAt = now
        }
        Timber.tag("BrazeEventVolumeMonitor").w(
            BrazeEventBurstException(),
            "Braze 이벤트 대량 발생 감지. source=%s, reason=%s, batchSize=%d, " +
                "last60sCount=%d, windowSources=%s, processTotal=%d, eventNames=%s",
            source,
            reasonOf(
                singleBatchExceeded = singleBatchExceeded,
                windowExceeded = windowExceeded,
            ),
            batchSize,
            recentEventCount,
            windowSourcesWithCount(),
            processTotal,
            distinctNamesWithCount(events, eventName),
        )
    }

    private fun <T> distinctNamesWithCount(
        events: List<T>,
        eventName: (T) -> String?,
    ): String {
        // A null name is counted under "null".
        val sorted = events
            .groupingBy { eventName(it) ?: "null" }
            .eachCount()
            .entries
            .sortedByDescending { it.value }
        val result = sorted
            .take(topNamesLimit)
            .joinToString(",") { "${it.key}(${it.value})" }
        // Example: 13 distinct names print the top 10 followed by ",...(+3)".
        val overflow = sorted.size - topNamesLimit
        return if (overflow > 0) "$result,...(+$overflow)" else result
    }

    private fun windowSourcesWithCount(): String =
        sourceCounts.entries
            .sortedByDescending { it.value }
            .joinToString(",") { "${it.key}(${it.value})" }

    private fun reasonOf(
        singleBatchExceeded: Boolean,
        windowExceeded: Boolean,
    ): String =
        when {
            singleBatchExceeded && windowExceeded -> "singleBatch+window"
            singleBatchExceeded -> "singleBatch"
            else -> "window"
        }

    /**
     * Keeping the source lets eviction subtract from the matching sourceCounts entry.
     */
    private data class BatchRecord(
        val atMillis: Long,
        val count: Int,
        val source: String,
    )

    /**
     * Only created to be passed to Timber, so the warning carries a stack trace.
     */
    private class BrazeEventBurstException : Exception("Braze 이벤트 대량 발생")
}
