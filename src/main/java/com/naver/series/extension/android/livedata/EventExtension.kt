/*
 * Unwraps Event values from LiveData or a Flow so each piece of content is consumed at most once,
 * then handed to a caller.
 */
package com.naver.series.extension.android.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull

// 비동기 콜렉터에서 내부 데이터 얻을 때
suspend fun <T> Flow<Event<T>>.getContentFirstOrNullIfNotHandled(): T? {
    // Skips handled events and suspends for the first unhandled one, or returns null if the flow
    // completes first.
    return this.filterNot { it.isHandled() }.firstOrNull()?.getContentIfNotHandled()
}

fun <T> LiveData<Event<T>>.observeEvents(owner: LifecycleOwner, observer: Observer<T>) {
    this.observe(owner) { event -> event.dispatchIfNotHandled(observer) }
}

private fun <T> Event<T>.dispatchIfNotHandled(observer: Observer<T>) {
    this.getContentIfNotHandledMatching {
        observer.notifyObserver(it)
    }
}

/**
 * Always returns true, so each dispatched event is marked handled, but only after onChanged
 * returns.
 */
private fun <T> Observer<T>.notifyObserver(v: T): Boolean {
    this.onChanged(v)
    return true
}

/**
 * Wraps the value in an [Event] and sets it to [MutableLiveData]
 */
fun <T> MutableLiveData<Event<T>>.setEventValue(value: T) {
    this.value = Event(value)
}
