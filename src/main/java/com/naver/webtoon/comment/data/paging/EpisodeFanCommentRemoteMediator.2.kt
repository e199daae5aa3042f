package com.naver.webtoon.comment.data.paging

import com.naver.webtoon.comment.data.remote.base.ApiErrorType
import com.naver.webtoon.comment.data.remote.base.ApiException
import com.naver.webtoon.comment.data.remote.post.error.PostFeedErrorType
import com.naver.webtoon.comment.data.utils.createApiException
import com.naver.webtoon.comment.domain.exception.GetCommentListException
import retrofit2.HttpException

/**
 * Converts to FanScoreNotSupportedException only when the parsed API error code is
 * FAN_SCORE_NOT_SUPPORTED. Any other code, or a body that is not an ApiException, returns this
 * exception unchanged.
 */
internal fun HttpException.toFanCommentListException(): Throwable {
    return (createApiException(this) as? ApiException)
        ?.let { apiException ->
            if (ApiErrorType.findByCode<PostFeedErrorType>(apiException.code) == PostFeedErrorType.FAN_SCORE_NOT_SUPPORTED) {
                GetCommentListException.FanScoreNotSupportedException()
            } else {
                this
            }
        }
        ?: this
}
