package com.navercorp.ntracker.ntrackersdk.util

import kotlin.math.min

/**
 * Counts a backoff time that is multiplied on each step, capped by maxBackoff when it is positive
 */

internal class ExponentialBackoffCounter(
    private val initialBackoff: Long,
    private val backoffMultiplier: Float,
    private val maxBackoff: Long
) {

    private var currentBackoff = initialBackoff
    init {
        if (initialBackoff < 0L) {
            throw IllegalArgumentException("initialBackoff cannot be negative")
        }

        if (backoffMultiplier < 0L) {
            throw IllegalArgumentException("backoffMultiplier cannot be negative")
        }
    }

    /**
     * Return current backoff timepoint and setup next backoff timepoint
     */
    fun nextBackoff(): Long {

        // finally runs after the return value is taken, so the first call yields initialBackoff.
        // Example with 1000, 2.0, max 5000: 1000, 2000, 4000, 5000, 5000.
        try{
            return currentBackoff
        } finally {
            currentBackoff = (currentBackoff * backoffMultiplier.toDouble()).toLong()
            // A maxBackoff of zero or less means no cap.
            if(maxBackoff > 0L) {
                currentBackoff = min(maxBackoff, currentBackoff)
            }
        }
    }

    /**
     * Reset with initial backoff
     */
    fun reset() {
        currentBackoff = initialBackoff
    }
}
