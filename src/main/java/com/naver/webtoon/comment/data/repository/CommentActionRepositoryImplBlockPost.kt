/*
 * Translates a failure from blocking a post's author into a domain exception, and passes through
 * anything it does not recognise.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.restriction.error.BlockPostErrorType
import com.naver.webtoon.comment.domain.exception.PostBlockUserException
import com.naver.webtoon.comment.domain.exception.UnknownException

internal object CommentActionRepositoryImplBlockPost: Function1<Throwable, Throwable> {
    override fun invoke(it: Throwable) = when (it) {
                    is ApiException -> when(BlockPostErrorType.values().firstOrNull { type -> type.code == it.code }) {
                        BlockPostErrorType.OVER_MAX_RESTRICTION -> PostBlockUserException.MaxBlockCountException()
        // A code matching no BlockPostErrorType constant becomes UnknownException wrapping the
        // original error; known but unmapped codes return it unchanged.
        null -> UnknownException(it)
        else -> it
    }
        else ->  it
    }
    }
