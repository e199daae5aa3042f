/*
 * Base for operations that run execute on a given dispatcher (Dispatchers.Default unless another
 * is passed) and return the outcome as a DataResult instead of throwing it.
 */
package com.naver.series.common.usecase

import com.naver.series.core.architecture.usecase.DataResult
import kotlin.ReplaceWith
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * UseCase supports individual operation that encapsulates part of business logic.
 *
 * @param coroutineDispatcher dispatcher for operation
 *
 */
@Deprecated(message = "Use CoroutineUseCase instead.", replaceWith = ReplaceWith("CoroutineUseCase<P, R>()"))
abstract class UseCase<in P, out R>(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) {

    suspend operator fun invoke(parameters: P): DataResult<R> {
        return try {
            withContext(coroutineDispatcher) {
                DataResult.Success(execute(parameters))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still cancels. Any other Exception
            // is logged at debug level and returned as DataResult.Error, while Throwables that are
            // not Exceptions propagate.
            if (e is CancellationException) throw e
            Timber.d(e)
            DataResult.Error(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R
}
