/*
 * Resumes a suspended wait with Unit when invoked, and must run at most once, since a continuation
 * can be resumed only once.
 */
package com.naver.series.cookie.charge

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithUnitCallback(
    private val continuation: Continuation<Unit>
) : () -> Unit {

    override fun invoke() {
        continuation.resume(Unit)
    }
}
