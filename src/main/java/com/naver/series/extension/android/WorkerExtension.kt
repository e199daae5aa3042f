/*
 * Turns WorkManager's future and LiveData results into suspending calls and a lifecycle-bound
 * observer that removes itself. Futures and LiveData are bridged with suspendCancellableCoroutine.
 * Cancelling the coroutine cancels the future or removes the observer. awaitWorkInfo suspends
 * until one work request reaches a finished state, and awaitWorkInfosByTag awaits a single query.
 * observeUniqueWork forwards every WorkInfo of a unique work name until all of them have finished.
 */
package com.naver.series.extension.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The callback runs on the completing thread through the direct executor, and a null result
 * resumes with a NullPointerException instead of a value.
 */
private suspend fun <T> awaitListenableFuture(future: ListenableFuture<T>): T =
    suspendCancellableCoroutine { cont ->
        Futures.addCallback(future, object : FutureCallback<T> {
            override fun onSuccess(result: T) {
                if (result != null) {
                    cont.resume(result)
                } else {
                    cont.resumeWithException(NullPointerException("result is null"))
                }
            }
            override fun onFailure(t: Throwable) {
                cont.resumeWithException(t)
            }
        }, MoreExecutors.directExecutor())

        // Cancelling the coroutine also cancels the underlying future, allowing interruption.
        cont.invokeOnCancellation {
            future.cancel(true)
        }
    }

suspend fun WorkManager.awaitWorkInfo(workId: UUID): WorkInfo? =
    suspendCancellableCoroutine { cont ->
        val liveData = getWorkInfoByIdLiveData(workId)
        // Null values and unfinished states are ignored, so the coroutine stays suspended until
        // the work succeeds, fails or is cancelled, or the caller cancels.
        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                value?.let {
                    if (it.state.isFinished) {
                        cont.resume(it)
                        // Stop observing once the work has finished
                        liveData.removeObserver(this)
                    }
                }
            }
        }

        // observeForever is tied to no lifecycle and must be called on the main thread, so the
        // observer stays registered until it removes itself or cancellation removes it.
        liveData.observeForever(observer)

        // Remove observer when coroutine is cancelled
        cont.invokeOnCancellation {
            liveData.removeObserver(observer)
        }
    }

suspend fun WorkManager.awaitWorkInfosByTag(tag: String): List<WorkInfo> {
    return awaitListenableFuture(getWorkInfosByTag(tag))
}

fun WorkManager.observeUniqueWork(
    lifecycleOwner: LifecycleOwner,
    uniqueWorkName: String,
    observer: Observer<WorkInfo>
) {
    val liveData = getWorkInfosForUniqueWorkLiveData(uniqueWorkName)

    liveData.observe(lifecycleOwner, object : Observer<List<WorkInfo>> {
        override fun onChanged(workInfos: List<WorkInfo>) {
            for (info in workInfos) {
                observer.onChanged(info)
            }

            // An empty list, as when nothing is enqueued under the name, also counts as finished
            // and detaches the observer.
            val allFinished = workInfos.isEmpty() || workInfos.all { it.state.isFinished }
            if (allFinished) {
                // Remove this observer when all work is finished
                liveData.removeObserver(this)
            }
        }
    })
}
