/*
 * Stateless timing helpers for ad loading: one gate checks scroll, debounce and visibility, one
 * derives the debounce time left, and one picks the next poll wait. Callers keep the polling delay
 * between calls.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import kotlin.math.max

/**
 * Debounce / 가시성 게이트를 통과한 경우에만 광고 로드를 요청합니다.
 */
internal object EndViewAdLoadController {

    fun canLoadAd(
        isScrollInProgress: Boolean,
        remainingDelayMillis: Long,
        isEndViewVisible: Boolean,
        remainingVisibilityDelayMillis: Long,
    ): Boolean {
        return !isScrollInProgress &&
            remainingDelayMillis <= 0L &&
            isEndViewVisible &&
            remainingVisibilityDelayMillis <= 0L
    }

    fun computeRemainingDelay(
        enterUptimeMillis: Long,
        nowUptimeMillis: Long,
        minDelayMillis: Long,
    ): Long {
        // Example: enter 1000, now 1300, min 500 gives 200, and past the minimum it clamps to 0.
        return (minDelayMillis - (nowUptimeMillis - enterUptimeMillis)).coerceAtLeast(0L)
    }

    fun computePollingDecision(
        currentPollingDelayMillis: Long,
        shouldBackoffPolling: Boolean,
        remainingDelayMillis: Long,
        remainingVisibilityDelayMillis: Long,
        remainingForceInitializeDelayMillis: Long,
        baseRetryMillis: Long,
        maxRetryMillis: Long,
    ): PollingDecision {
        // On backoff the current delay is used now and the stored one doubles, e.g. 1000 then
        // 2000, capped at maxRetryMillis.
        if (shouldBackoffPolling) {
            return PollingDecision(
                nextDelayMillis = currentPollingDelayMillis,
                nextPollingDelayMillis = (currentPollingDelayMillis * 2L).coerceAtMost(maxRetryMillis),
            )
        }

        // Long.MAX_VALUE counts as no wait, so it never becomes the poll delay.
        val safeVisibilityDelay =
            if (remainingVisibilityDelayMillis == Long.MAX_VALUE) 0L else remainingVisibilityDelayMillis
        val safeForceInitializeDelay =
            if (remainingForceInitializeDelayMillis == Long.MAX_VALUE) 0L else remainingForceInitializeDelayMillis
        // Waits for the longest pending gate but at least baseRetryMillis, e.g. 300, 0 and 800
        // with base 500 give 800.
        val nextDelay = max(remainingDelayMillis, max(safeVisibilityDelay, safeForceInitializeDelay))
            .coerceAtLeast(baseRetryMillis)

        return PollingDecision(
            nextDelayMillis = nextDelay,
            nextPollingDelayMillis = baseRetryMillis,
        )
    }

    data class PollingDecision(
        val nextDelayMillis: Long,
        val nextPollingDelayMillis: Long,
    )
}
