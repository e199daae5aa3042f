package com.naver.webtoon.comment.domain.exception

/**
 * Sealed root for comment-list load failures; a when can cover every case.
 */
sealed class GetCommentListException : Throwable() {

    /**
     * 작품 내 댓글이 OFF이며, 운영자/작가로 로그인 되어있지 않을 경우
     */
    class CommentOffException : GetCommentListException()

    /**
     * 작품 내 '팬심' 댓글 기능 미지원일 경우
     */
    class FanScoreNotSupportedException : GetCommentListException()
}
