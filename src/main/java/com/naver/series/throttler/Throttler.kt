/*
 * Limits how often an action runs. tryRun runs the action and returns true only if more than
 * duration has passed since the last accepted run.
 */
package com.naver.series.throttler

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

class Throttler(private val duration: Duration = 1.seconds) {

    /**
     * Instant.MIN ensures the very first call always passes.
     */
    private var lastRun: Instant = Instant.MIN

    @Synchronized
    fun tryRun(action: () -> Unit): Boolean {
        val currentRun = Instant.now()
        return if (lastRun.plus(duration.toJavaDuration()).isBefore(currentRun)) {
            lastRun = currentRun
            action()
            true
        } else {
            false
        }
    }
}
