/*
 * Counts purchase-processing blocks in flight with atomic counters, so callers can ask whether any
 * live or pipeline work is still running. trackProcessing raises both the live and pipeline counts
 * around its block and counts a Consumed result as completed; trackLiveProcessing raises only the
 * live count and never counts a completion. Counters drop back in finally blocks, so a block that
 * throws still releases its count.
 */
package com.naver.series.common.billing

import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * 검증→소비 구간이 돌고 있는지 추적하는 카운터.
 */
class LivePurchaseProcessingTracker {
    private val liveInFlight = AtomicInteger(0)
    private val pipelineInFlight = AtomicInteger(0)
    private val completedViewedPurchases = AtomicInteger(0)

    private fun logProcessingStart() {
        Timber.tag(TAG).d("라이브 결제 처리 시작, 진행 수=${liveInFlight.incrementAndGet()}")
    }

    /**
     * countsAsCompleted runs only when the block returns normally; if the block throws, it is
     * skipped, but liveInFlight is still decremented.
     */
    private suspend fun <T> runAndCount(block: suspend () -> T, countsAsCompleted: (T) -> Boolean): T =
        try {
            block().also {
                if (countsAsCompleted(it)) {
                    completedViewedPurchases.incrementAndGet()
                }
            }
        } finally {
            Timber.tag(TAG).d("라이브 결제 처리 종료, 진행 수=${liveInFlight.decrementAndGet()}")
        }

    fun completedViewedPurchaseCount(): Int = completedViewedPurchases.get()

    fun isPipelineInFlight(): Boolean = pipelineInFlight.get() > 0

    fun isLiveInFlight(): Boolean = liveInFlight.get() > 0

    suspend fun trackProcessing(block: suspend () -> PurchaseProcessingResult): PurchaseProcessingResult {
        logProcessingStart()
        Timber.tag(TAG).d("검증·소비 시작, 파이프라인 수=${pipelineInFlight.incrementAndGet()}")
        return try {
            runAndCount(block) { it is PurchaseProcessingResult.Consumed }
        } finally {
            Timber.tag(TAG).d("검증·소비 종료, 파이프라인 수=${pipelineInFlight.decrementAndGet()}")
        }
    }

    suspend fun <T> trackLiveProcessing(block: suspend () -> T): T {
        logProcessingStart()
        return runAndCount(block) { false }
    }

    companion object {
        private const val TAG = "GoogleBilling"
    }
}
