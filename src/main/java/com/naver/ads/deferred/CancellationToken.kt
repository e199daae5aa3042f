/*
 * Registers Runnables to run on cancel; register returns the token.
 */
package com.naver.ads.deferred

interface CancellationToken {
    fun register(runnable: Runnable): CancellationToken
}
