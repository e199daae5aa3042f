/*
 * Maps failures from posting a comment to domain exceptions, using the repository instance for its
 * gson to read penalty details from the error result. An ApiException code is matched against
 * PostPostErrorType. A penalty code is further split by policy and penalty code, while
 * invalid-request, missing-page and unknown codes become UnknownException. Errors that are not
 * ApiException pass through unchanged.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.post.error.PenaltyResult
import com.naver.webtoon.comment.data.remote.post.error.PostPostErrorType
import com.naver.webtoon.comment.domain.exception.PostCommentException
import com.naver.webtoon.comment.domain.exception.UnknownException

/**
 * Holds the repository only to reach its members, such as gson, inside with(impl).
 */
internal class CommentActionRepositoryImplPostComment(private val impl: CommentActionRepositoryImpl): Function1<Throwable, Throwable> {
    override fun invoke(it: Throwable) = with(impl) {
                    when (it) {
                            is ApiException -> when(PostPostErrorType.values().firstOrNull { type -> type.code == it.code }) {
                        PostPostErrorType.USER_IN_PENALTY_PERIOD ->with(impl) {
                            // The penalty details are carried in the "penalty" member of the error result
                            val penaltyResult = gson.fromJson(it.result?.asJsonObject?.get("penalty")?.toString(), PenaltyResult::class.java)
                            // Branch order matters: the permanent UMON ban must be tested before
                            // the general UMON case, which would otherwise catch it.
                            when {
                                penaltyResult.penaltyPolicy == "UMON" && penaltyResult.penaltyCode == "ETERNAL_POSTING_BAN" -> PostCommentException.BanByUmonPermanentException()
                                // For example, policy UMON with any other penalty code yields
                                // BanByUmonCommonException with endDate; any non-UMON policy falls
                                // to the clean bot case with startDate.
                                penaltyResult.penaltyPolicy == "UMON" -> PostCommentException.BanByUmonCommonException(penaltyResult.endDate)
                                else -> PostCommentException.BanByCleanBotException(penaltyResult.startDate)
                            }
                        }
                        PostPostErrorType.RESTRICTED_POSTING_PERMISSION -> PostCommentException.UserBlockedByProviderException()
                        PostPostErrorType.HAS_FORBIDDEN_CONTENT -> PostCommentException.BlockedByForbiddenContentException()
                        PostPostErrorType.CLEANBOT_WARN -> PostCommentException.AlertByCleanBotException()
                        PostPostErrorType.CLEANBOT_ALERT -> PostCommentException.BlockedByCleanBotException()
                        PostPostErrorType.TOO_MANY_REGISTER_REQUESTS -> PostCommentException.TooManyRequestsException()
                        PostPostErrorType.COMMENT_RATE_LIMIT_EXCEEDED -> PostCommentException.CommentRateLimitExceededException()
                        PostPostErrorType.NOT_FOUND_POST -> PostCommentException.NotFoundPostException()
                        PostPostErrorType.INVALID_POST_REQUEST -> UnknownException(it)
                        PostPostErrorType.INVALID_CHILD_POST_REQUEST -> UnknownException(it)
                        PostPostErrorType.NOT_FOUND_PAGE -> UnknownException(it)
                        null -> UnknownException(it)
            }
        else ->  it
    }
    }
    }
