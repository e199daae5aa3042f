/*
 * Waits until the reset instant by the service clock, then checks mission reset state.
 */
package com.naver.series.reward

import java.time.Instant

import kotlinx.coroutines.delay

private suspend fun RewardViewModel.collectMissionResetTimer(resetTime: Instant?) {
    resetTime ?: return
    val waitTime = resetTime.toEpochMilli() - serviceClock.currentTimeMillis()
    when {
        // An instant already reached or passed checks at once.
        waitTime <= 0L -> { checkMissionResetState() }
        else -> { delay(waitTime); checkMissionResetState() }
    }
}
