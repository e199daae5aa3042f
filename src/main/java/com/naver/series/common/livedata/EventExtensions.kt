/*
 * Connects Event wrappers to flows and LiveData so each Event instance yields its content at most
 * once.
 */
@file:JvmName("EventKt")

package com.naver.series.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> Flow<Event<T>>.getContentFirstOrNullIfNotHandled(): T? = filter { !it.hasBeenHandled }.firstOrNull()?.getContentIfNotHandled()

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, Observer {
        // The predicate runs only for unhandled events; it calls the observer, then returns true
        // so the event becomes handled.
        it.getContentIfNotHandled { observer.onChanged(it); true }
    })
}
fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    postValue(Event(value))
}

fun <T> MutableLiveData<Event<T>>.setEvent(value: T) {
    this.value = Event(value)
}
