/*
 * Contract a queue uses to run a unit of work, check completion and fail it.
 */
package com.naver.ads.deferred

interface DeferredNode {
    val isCompleted: Boolean
    fun fail(exception: Exception)
    fun asRunnable(): Runnable?
}
