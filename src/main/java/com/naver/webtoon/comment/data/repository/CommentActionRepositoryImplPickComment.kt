/*
 * Converts a failed comment pick into a domain exception using the PostPinErrorType whose code
 * matches the ApiException.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.post.error.PostPinErrorType
import com.naver.webtoon.comment.domain.exception.CommentPickException
import com.naver.webtoon.comment.domain.exception.UnknownException

internal object CommentActionRepositoryImplPickComment: Function1<Throwable, Throwable> {
    override fun invoke(it: Throwable) = when (it) {
                    is ApiException -> when(PostPinErrorType.values().firstOrNull { type -> type.code == it.code }) {
                        // Exceeding the pin limit surfaces as MaximumPickCountException; unknown
                        // codes become UnknownException, and every other error is returned as is.
                        PostPinErrorType.EXCEED_MAXIMUM_PIN_COUNT -> CommentPickException.MaximumPickCountException()
        null -> UnknownException(it)
        else -> it
    }
        else ->  it
    }
    }
