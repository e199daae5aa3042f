/*
 * Turns a throwable into the exception passed on: any ApiException is wrapped in a new
 * UnknownException, and every other throwable is returned unchanged.
 */
package com.naver.webtoon.comment.data.utils

import com.naver.webtoon.comment.data.remote.base.ApiErrorType
import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.domain.exception.UnknownException

internal inline fun <reified ErrorType> Throwable.apiExceptionToDomainException(
    transform: ApiException.(ErrorType) -> Throwable = { this }
): Throwable where ErrorType : Enum<ErrorType>, ErrorType : ApiErrorType {
    return when (this) {
        is ApiException -> {
            UnknownException(this)
        }

        else -> {
            // Returns the same instance, so exceptions such as NetworkConnectionException pass
            // through as they are.
            this
        }
    }
}
