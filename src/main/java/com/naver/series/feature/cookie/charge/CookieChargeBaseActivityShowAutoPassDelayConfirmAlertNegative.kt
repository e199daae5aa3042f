/*
 * Negative-button dialog callback that resumes a suspended confirmation with false.
 */
package com.naver.series.feature.cookie.charge

import android.content.DialogInterface

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class CookieChargeBaseActivityShowAutoPassDelayConfirmAlertNegative(
    private val continuation: CancellableContinuation<Boolean>,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // The isActive check stops a second resume, which CancellableContinuation rejects, and
        // skips resuming once the coroutine has been cancelled.
        if (continuation.isActive) continuation.resume(false)
    }
}
