/*
 * Rewrites a failed Result's error through a transform and returns a successful Result unchanged.
 */
package com.naver.webtoon.comment.domain.utils

fun <T> Result<T>.mapFailure(transform: (Throwable) -> Throwable): Result<T> {
    val throwableException = exceptionOrNull() ?: return this
    return Result.failure(transform(throwableException))
}
