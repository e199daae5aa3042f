@file:JvmName("DataResultKt")

package com.naver.series.core.architecture.usecase

/**
 * Null for Error, for Loading, and for Success holding null alike.
 */
val <T> DataResult<T>.data: T?
    get() = if (this is DataResult.Success<T>) this.data else null

fun DataResult<*>.error(): Exception? {
    return if (this is DataResult.Error) this.exception else null
}

fun DataResult<*>.exception(): Exception? {
    return if (this is DataResult.Error) this.exception else null
}

/**
 * Success(null) counts as not succeeded.
 */
fun DataResult<*>.succeeded(): Boolean {
    return this is DataResult.Success<*> && this.data != null
}

/**
 * Throws IllegalStateException unless this is Success with non-null data.
 */
fun <T> DataResult<T>.succeededData(): T & Any = checkNotNull(data) { "data should not be null" }

fun <T> DataResult<T>.getOrDefault(fallback: T): T {
    return if (this is DataResult.Success<T>) {
        this.data ?: fallback
    } else {
        fallback
    }
}

/**
 * Data of a Success, null for Error and Loading; also readable as a property.
 */
val <T> DataResult<T>.dataOrNull: T?
    get() = (this as? DataResult.Success<T>)?.data

fun <T> DataResult<T>.dataOrNull(): T? = dataOrNull

/**
 * Exception of an Error, null for Success and Loading.
 */
val DataResult<*>.exceptionOrNull: Exception?
    get() = (this as? DataResult.Error)?.exception

fun DataResult<*>.exceptionOrNull(): Exception? = exceptionOrNull

val DataResult<*>.errorOrNull: Exception?
    get() = exceptionOrNull

fun DataResult<*>.errorOrNull(): Exception? = exceptionOrNull

/**
 * Any Success counts, Success(null) included, unlike succeeded().
 */
val DataResult<*>.isSuccess: Boolean
    get() = this is DataResult.Success<*>

@JvmName("isSuccessFunction")
fun DataResult<*>.isSuccess(): Boolean = isSuccess

/**
 * Data of a Success; an Error rethrows its exception and Loading throws IllegalStateException.
 */
val <T> DataResult<T>.requireData: T
    get() = when (this) {
        is DataResult.Success<T> -> data
        is DataResult.Error -> throw exception
        DataResult.Loading -> throw IllegalStateException("DataResult is Loading")
    }

fun <T> DataResult<T>.requireData(): T = requireData
