/*
 * Resumes a Unit continuation when invoked, and does nothing if the coroutine has already resumed
 * or been cancelled.
 */
package com.naver.series.feature.cookie.charge

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class CookieChargeBaseActivityShowAutoPassErrorConfirmAlert(
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
