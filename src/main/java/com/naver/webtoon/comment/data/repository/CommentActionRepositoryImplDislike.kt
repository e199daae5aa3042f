/*
 * Turns a failed dislike request into a domain exception: the ApiException code is looked up among
 * ReactionPutErrorType constants, and the first match decides the result.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.reaction.error.ReactionPutErrorType
import com.naver.webtoon.comment.domain.exception.PostReactionException
import com.naver.webtoon.comment.domain.exception.UnknownException

internal object CommentActionRepositoryImplDislike: Function1<Throwable, Throwable> {
    override fun invoke(it: Throwable) = when (it) {
                    is ApiException -> when(ReactionPutErrorType.values().firstOrNull { type -> type.code == it.code }) {
                        ReactionPutErrorType.INVALID_CONTENT -> PostReactionException.InvalidContentException()
                        ReactionPutErrorType.MAX_REACTION_COUNT -> PostReactionException.MaxReactionCountException()
        // No matching constant yields UnknownException; other matched constants return the
        // original exception unchanged.
        null -> UnknownException(it)
        else -> it
    }
        else ->  it
    }
    }
