/*
 * Stores pending ExecuteResults and hands each to onComplete at most once. It drains from the
 * tail, so the most recently enqueued entry runs first.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import kotlin.collections.ArrayDeque

/**
 * `ExecuteResultQueue`는 `ExecuteResult`의 하위 타입을 저장합니다.
 * enqueue의 경우 queue의 tail에 추가하며 dispatchAll 호출시
 * queue의 tail로부터 pop합니다.
 */
class ExecuteResultQueue<TResult> {
    private val lock = Object()

    @GuardedBy("lock")
    @VisibleForTesting
    internal var dispatched = false

    @GuardedBy("lock")
    @VisibleForTesting
    internal val executeResults: ArrayDeque<ExecuteResult<TResult>>

    init {
        executeResults = ArrayDeque()
    }

    fun dispatchAll(deferred: Deferred<TResult>) {
        synchronized(lock) {
            // dispatched blocks re-entry. If an onComplete call on this thread enqueues and
            // dispatches again, the reentrant lock lets it in but this check skips it, and the
            // outer loop picks up the new entry.
            if (executeResults.isNotEmpty() && !dispatched) {
                dispatched = true
                while (true) {
                    val executeResult: ExecuteResult<TResult>?
                    synchronized(lock) {
                        executeResult = executeResults.removeLastOrNull()
                        if (executeResult == null) {
                            dispatched = false
                            // return leaves dispatchAll entirely, clearing dispatched so a later
                            // completion or registration can drain again.
                            return
                        }
                    }
                    executeResult!!.onComplete(deferred)
                }
            }
        }
    }

    fun enqueue(executeResult: ExecuteResult<TResult>) {
        synchronized(lock) {
            executeResults.add(executeResult)
        }
    }
}
