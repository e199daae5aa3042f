/*
 * Wraps a suspending operation so callers get a DataResult: Success holds the returned value, and
 * Error holds any exception thrown, except coroutine cancellation.
 */
package com.naver.series.architecture.usecase

import com.naver.series.architecture.DataResult
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.exception.AuthException
import kotlin.coroutines.cancellation.CancellationException

abstract class CoroutineUseCase<in P, R> {
    suspend operator fun invoke(parameters: P): DataResult<R> {
        return try {
            DataResult.Success(execute(parameters))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine still propagates instead of becoming an
            // Error result.
            throw e
        } catch (e: Exception) {
            DataResult.Error(e)
        }
    }

    @Throws(ContentsAccessDeniedException::class, AuthException::class)
    protected abstract suspend fun execute(parameters: P): R
}
