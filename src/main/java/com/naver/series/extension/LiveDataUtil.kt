/*
 * Adds LiveData helpers: suspending reads that register an observer on the main thread and remove
 * it after one value, mediator wrappers that filter or transform a source, and setters that push
 * values to observers. Each wrapper keeps its filter state in the observer it adds to its source.
 */
package com.naver.series.extension

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.naver.series.common.livedata.InitialValueLiveData
import com.naver.series.common.livedata.SingleObserveLiveData
import com.naver.series.core.architecture.usecase.DataResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun <T> MutableLiveData<T>.applyProperties(setPropertyBlock: (T) -> Unit) {
    // Does nothing while value is null; reassigning the same mutated instance makes setValue
    // notify observers.
    value?.also {
        setPropertyBlock.invoke(it)
        value = it
    }
}

/**
 * Main.immediate is needed because observeForever must be called on the main thread; a value that
 * is already set reaches the observer at once, so this returns it without waiting.
 */
suspend fun <T> LiveData<T>.await(): T = withContext(Dispatchers.Main.immediate) {
    suspendCancellableCoroutine { cancellableContinuation ->
        val observer = object : Observer<T> {
            override fun onChanged(it: T) {
                removeObserver(this)
                cancellableContinuation.resume(it) {  }
            }
        }

        observeForever(observer)

        // Removes the observer if the caller is cancelled before a value arrives.
        cancellableContinuation.invokeOnCancellation { removeObserver(observer) }
    }
}

suspend fun <T> LiveData<T>.awaitUntilNotNull(): T {
    // Returns a non-null value at once, read on the calling thread, without switching to main.
    value?.let { return it }
    return withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { cancellableContinuation ->
            val observer = object : Observer<T> {
                override fun onChanged(it: T) {
                    // Null emissions leave the observer registered.
                    if (it == null) return
                    removeObserver(this)
                    cancellableContinuation.resume(it) {  }
                }
            }

            observeForever(observer)

            cancellableContinuation.invokeOnCancellation { removeObserver(observer) }
        }
    }
}

fun <X, Y> LiveData<X>.mapToInitialValue(body: (X)-> Y): InitialValueLiveData<Y> {
    val result = InitialValueLiveData<Y>()
    result.addSource(this) { x -> result.setInitValue(body(x)) }
    return result
}

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    return this.distinctUntilChanged()
}

fun <T> LiveData<T>.toSingleLiveEvent(): LiveData<T> {
    val liveEvent = SingleObserveLiveData<T>()

    val pending = AtomicBoolean(false)
    liveEvent.addSource(this) {
        if (it == null) return@addSource
        // pending is never reset, so only the first non-null source value is forwarded.
        if (pending.compareAndSet(false, true)) {
            liveEvent.value = it
        }
    }

    return liveEvent
}

// Forwards values while untillUpdate is false; once it is true, only the first such value is forwarded.
fun <T> LiveData<T>.toUntilWithOnceUpdateLiveData(untillUpdate: (T)->Boolean): LiveData<T> {
    val liveData = MediatorLiveData<T>()

    val onceUpdate = AtomicBoolean(false)
    liveData.addSource(this) {
        // Example with a predicate that is true for 3: the source 1, 3, 3, 2 gives 1, 3, 2.
        if (!untillUpdate(it) || onceUpdate.compareAndSet(false, true)) {
            liveData.value = it
        }
    }

    return liveData
}

fun <T> LiveData<T>.hasValue(): Boolean {
    return value != null
}

fun <T> DataResult<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    // Results that are not Success leave liveData unchanged.
    if (this is DataResult.Success) {
        liveData.value = this.data
    }
}

// Emits the first value, then only values for which comparator(previous, current) returns true.
@MainThread
fun <X> LiveData<X>.distinctUntilChanged(comparator: (X, X) -> Boolean) : LiveData<X> {
    val liveData = MediatorLiveData<X>()
    liveData.addSource(this, object : Observer<X> {
        var mFirstTime = true

        override fun onChanged(currentValue: X) {
            val previousValue = liveData.value
            // A null previous value lets any non-null value through, and null after null is
            // dropped; otherwise the comparator decides.
            if (mFirstTime || previousValue == null && currentValue != null || previousValue != null && comparator(previousValue, currentValue)){
                mFirstTime = false
                liveData.value = currentValue
            }
        }
    })
    return liveData
}
