/*
 * Maps an error from a like request to a domain exception by finding the ReactionPutErrorType
 * whose code equals the ApiException code.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.reaction.error.ReactionPutErrorType
import com.naver.webtoon.comment.domain.exception.PostReactionException
import com.naver.webtoon.comment.domain.exception.UnknownException

internal object CommentActionRepositoryImplLike: Function1<Throwable, Throwable> {
    override fun invoke(it: Throwable) = when (it) {
                    is ApiException -> when(ReactionPutErrorType.values().firstOrNull { type -> type.code == it.code }) {
                        // For example, an ApiException carrying the MAX_REACTION_COUNT code
                        // becomes MaxReactionCountException.
                        ReactionPutErrorType.INVALID_CONTENT -> PostReactionException.InvalidContentException()
                        ReactionPutErrorType.MAX_REACTION_COUNT -> PostReactionException.MaxReactionCountException()
        // Codes outside the enum become UnknownException.
        null -> UnknownException(it)
        else -> it
    }
        else ->  it
    }
    }
