/*
 * These helpers read DataResult without a when block, returning null or a fallback for states that
 * don't match.
 */
package com.naver.series.architecture

inline val DataResult<*>.error: Exception?
    get() = (this as? DataResult.Error)?.exception

val <T> DataResult<T>.exception: Exception?
    get() = (this as? DataResult.Error)?.exception

/**
 * This is false for Success(null), so it is stricter than a plain Success type check.
 */
val DataResult<*>.succeeded
    get() = this is DataResult.Success && data != null

/**
 * The fallback is also returned for Success(null), because of the elvis operator.
 */
fun <T> DataResult<T>.successOr(fallback: T): T {
    return (this as? DataResult.Success<T>)?.data ?: fallback
}

val <T> DataResult<T>.data: T?
    get() = (this as? DataResult.Success)?.data

/**
 * This throws IllegalStateException for Error, Loading, or Success with null data.
 */
fun <T> DataResult<T>.getSucceededData() = checkNotNull(data){"data should not be null"}
