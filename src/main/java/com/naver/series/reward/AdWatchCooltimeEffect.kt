package com.naver.series.reward

import java.time.Instant
import kotlinx.coroutines.delay

/**
 * 광고 시청 쿨타임 종료 시점(epoch ms)이 지나면 [RewardIntent.AdWatchCooltimeEnded] 를 발행한다.
 * [cooltimeEndAtEpochMs] 가 현재 시각 이하면 즉시 한 번 발행하고 종료한다.
 */
internal suspend fun runAdWatchCooltimeEffect(
    cooltimeEndAtEpochMs: Long,
    getNow: () -> Instant,
    onIntent: (RewardIntent) -> Unit,
) {
    while (true) {
        val remaining = cooltimeEndAtEpochMs - getNow().toEpochMilli()
        if (remaining <= 0L) break
        // Waits at most one tick, then re-reads the clock, so 150 s left becomes waits of 60 s, 60
        // s and 30 s.
        delay(remaining.coerceAtMost(COOLTIME_TICK_MS))
    }
    onIntent(RewardIntent.AdWatchCooltimeEnded(cooltimeEndAtEpochMs))
}

private const val COOLTIME_TICK_MS = 60_000L
