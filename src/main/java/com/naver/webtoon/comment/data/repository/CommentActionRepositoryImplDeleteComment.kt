/*
 * Translates a failure from deleting a comment into a domain exception by matching the
 * ApiException code against PostPostErrorType.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.post.error.PostPostErrorType
import com.naver.webtoon.comment.domain.exception.PostCommentException
import com.naver.webtoon.comment.domain.exception.UnknownException

internal object CommentActionRepositoryImplDeleteComment: Function1<Throwable, Throwable> {
    override fun invoke(it: Throwable) = when (it) {
                    is ApiException -> when(PostPostErrorType.values().firstOrNull { type -> type.code == it.code }) {
                        PostPostErrorType.COMMENT_RATE_LIMIT_EXCEEDED -> PostCommentException.CommentRateLimitExceededException()
        // Unmatched codes are wrapped in UnknownException; matched codes other than the rate
        // limit, and non-API errors, come back unchanged.
        null -> UnknownException(it)
        else -> it
    }
        else ->  it
    }
    }
