@file:JvmName("DataResultKt")

package com.naver.series.core.architecture.usecase

/**
 * Null for Error, for Loading, and for Success holding null alike.
 */
val DataResult<*>.data: Any?
    get() = if (this is DataResult.Success<*>) this.data else null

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
fun DataResult<*>.succeededData(): Any = checkNotNull(data) { "data should not be null" }

fun DataResult<*>.getOrDefault(fallback: Any?): Any? {
    return if (this is DataResult.Success<*>) {
        this.data ?: fallback
    } else {
        fallback
    }
}
