/*
 * Positive-button dialog callback that resumes the awaiting coroutine with true, resuming only
 * while the continuation is still active.
 */
package com.naver.series.feature.cookie.charge

import android.content.DialogInterface

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class CookieChargeBaseActivityShowAutoPassDelayConfirmAlertPositive(
    private val continuation: CancellableContinuation<Boolean>,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        if (continuation.isActive) continuation.resume(true)
    }
}
