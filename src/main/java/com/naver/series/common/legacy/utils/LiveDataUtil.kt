/*
 * LiveData helpers that change a value in place and notify observers again, and suspend until the
 * next delivered value or the first non-null one.
 */
package com.naver.series.common.legacy.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

inline fun <T> MutableLiveData<T>.mutateValue(setPropertyBlock: (T) -> Unit) {
    val liveData = this

    // Does nothing while the value is null. Otherwise the block edits the object in place, and
    // reassigning it notifies observers.
    liveData.value?.let {
        setPropertyBlock(it)
        liveData.value = it
    }
}

suspend fun LiveData<*>.await(): Any? =
    withContext(Dispatchers.Main.immediate) {
        // observeForever and removeObserver need the main thread. A value that is already set is
        // delivered at once, so the call then returns without suspending.
        suspendCancellableCoroutine { continuation ->
            val observer = object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // Removing the observer before resuming means later emissions cannot resume
                    // the continuation again.
                    removeObserver(this)
                    continuation.resume(value) {}
                }
            }

            observeForever(observer)

            continuation.invokeOnCancellation {
                removeObserver(observer)
            }
        }
    }

suspend fun LiveData<*>.awaitUntilNotNull(): Any =
    withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            val observer = object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // Null values are skipped, and the observer stays registered.
                    if(value != null) {
                        removeObserver(this)
                        continuation.resume(value) {}
                    }
                }
            }

            observeForever(observer)

            continuation.invokeOnCancellation {
                removeObserver(observer)
            }
        }
    }
