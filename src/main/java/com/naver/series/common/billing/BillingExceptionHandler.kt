/*
 * Coroutine exception handler element for billing work that passes each uncaught throwable to the
 * lifecycle as an error report.
 */
package com.naver.series.common.billing

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/** 인앱결제 컨텍스트에서 미처리 예외를 에러 이벤트로 전환하는 핸들러. */
internal class BillingExceptionHandler(
    private val lifecycle: GoogleBillingLifecycle,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The context argument is unused; only the throwable reaches the lifecycle.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        lifecycle.reportError(exception)
    }
}
