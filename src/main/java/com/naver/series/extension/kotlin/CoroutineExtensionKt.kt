package com.naver.series.extension.kotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * [CoroutineScope]에서 사용할 수 있는 IO 쓰레드로 이동하는 함수입니다.
 */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T {
    // Suspends the caller until the block finishes on IO. Exceptions from the block propagate to
    // the caller.
    return coroutineScope { withContext(Dispatchers.IO) { block() } }
}

/**
 * [CoroutineScope]가 아닌 경우 사용할 수 있는 IO 쓰레드로 이동하는 함수입니다.
 */
suspend fun <T> withIOSuspend(block: suspend () -> T): T {
    return coroutineScope { withContext(Dispatchers.IO) { block() } }
}
