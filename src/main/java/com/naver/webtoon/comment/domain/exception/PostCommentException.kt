package com.naver.webtoon.comment.domain.exception

/**
 * 댓글 등록 시 필요한 예외처리 [Throwable]
 */
sealed class PostCommentException : Throwable() {

    /**
     * Only the two ban types below carry data, a Long time; every other subtype has no payload.
     */
    class CommentRateLimitExceededException : PostCommentException()

    class UserBlockedByProviderException : PostCommentException()

    class AlertByCleanBotException : PostCommentException()

    class BlockedByCleanBotException : PostCommentException()

    class BlockedByForbiddenContentException : PostCommentException()

    /**
     * 제한된 단어로 영구 차단
     */
    class BanByCleanBotException(val startTimeMillis: Long) : PostCommentException()

    /**
     * 제한된 단어로 일정시간 차단
     */
    class BanByUmonCommonException(val endTimeMillis: Long) : PostCommentException()

    /**
     * 도배방지에 걸린경우
     */
    class TooManyRequestsException : PostCommentException()

    /**
     * Unlike BanByUmonCommonException, this one carries no end time.
     */
    class BanByUmonPermanentException : PostCommentException()

    /**
     * 게시물 찾을 수 없음
     */
    class NotFoundPostException : PostCommentException()
}
