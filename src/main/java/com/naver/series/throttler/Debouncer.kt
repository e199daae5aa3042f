package com.naver.series.throttler

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CoroutineScope 위에서 연속적으로 들어오는 액션의 실행을 지연시키는 유틸리티.
 *
 * `duration` 동안 추가적인 `execute` 호출이 없으면 마지막 요청만 실행됨.
 *
 * @property duration 실행을 유예할 시간
 * @property scope 내부적으로 사용하는 CoroutineScope
 */
class Debouncer(
    private val scope: CoroutineScope,
    private val duration: Duration,
) {

    private var job: Job? = null

    @Synchronized
    fun execute(action: () -> Unit) {
        // Cancelling the pending job means only the last call within duration runs its action.
        job?.cancel()
        job = scope.launch {
            try {
                // Cancellation from a newer call or from the scope lands in the catch and is
                // ignored.
                delay(duration)
                action()
                synchronized(this@Debouncer) {
                    if (job === coroutineContext[Job]) job = null
                }
            } catch (_: CancellationException) { /* no-op */ }
        }
    }

    @Synchronized
    fun executeSuspend(action: suspend () -> Unit) {
        // Same as execute, but a newer call also cancels an action that is still suspended.
        job?.cancel()
        job = scope.launch {
            try {
                delay(duration)
                action()
                synchronized(this@Debouncer) {
                    if (job === coroutineContext[Job]) job = null
                }
            } catch (_: CancellationException) { /* no-op */ }
        }
    }
}
