/*
 * Extension helpers read a DataResult without type checks; each returns null or a fallback unless
 * the result is the matching subtype.
 */
package com.naver.series.repository.remote

import androidx.lifecycle.MutableLiveData

/**
 * `true` if [DataResult] is of type [DataResult.Success] & holds non-null [DataResult.Success.data].
 */
val DataResult<*>.succeeded
    get() = this is DataResult.Success && data != null

/**
 * A Success whose data is null also yields the fallback, because of the elvis operator.
 */
fun <T> DataResult<T>.successOr(fallback: T): T {
    return (this as? DataResult.Success<T>)?.data ?: fallback
}

val DataResult<*>.error
    get() = (this as? DataResult.ErrorResult)?.exception

val <T> DataResult<T>.data: T?
    get() = (this as? DataResult.Success<T>)?.data

val <T> DataResult<T>.exception: Exception?
    get() = (this as? DataResult.ErrorResult)?.exception

/**
 * Loading and error results leave liveData unchanged.
 */
fun <T> DataResult<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    if (this is DataResult.Success) {
        liveData.value = data
    }
}
