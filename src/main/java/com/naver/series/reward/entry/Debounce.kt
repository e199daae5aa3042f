/*
 * Tells whether a click lies past the debounce window.
 */
package com.naver.series.reward.entry

/** default debounce interval. */
private const val REWARD_ENTRY_DEBOUNCE_MILLIS = 600L

/**
 * Inclusive bound: exactly 600 ms later returns true.
 */
public fun isIntervalElapsed(
    nowMillis: Long,
    lastClickAtMillis: Long,
    intervalMillis: Long = REWARD_ENTRY_DEBOUNCE_MILLIS,
    ): Boolean =
    nowMillis - lastClickAtMillis >= intervalMillis
