package com.navercorp.nid.nelo

import androidx.annotation.Keep

/**
 * Nelo 로 전송하고 싶은 예외를 탑재할 수 있는 데이터 객체입니다.
 *
 * @param [exception] Nelo 로 전송하고 싶은 구조화된 예외. 전송되는 스택트레이스 및 예외 타입은 여기서 정의됩니다.
 * null 이면 현재 스레드의 스택트레이스가 사용됩니다.
 */
@Keep
class NeloException(val exception: Exception?) {

    /**
     * A null exception takes the calling thread's trace at construction, not when it is sent.
     */
    val stackTrace: String =
        (exception?.stackTrace ?: Thread.currentThread().stackTrace).let {
            // Every frame ends with a newline, so the text has a trailing newline and is empty for
            // no frames.
            buildString { it.forEach { element -> append(element.toString() + "\n") } }
        }

    val exceptionMessage: String? = exception?.toString()
}
