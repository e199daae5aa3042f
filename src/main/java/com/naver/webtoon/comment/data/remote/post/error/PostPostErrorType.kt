/*
 * Catalogs the errors a post request can return, each pairing a server code with a type message
 * and a Korean description of the cause. Code and type message share the same status prefix, as in
 * 400PO016 and E400_HAS_FORBIDDEN_CONTENT. A raw code is turned into an entry through of, which is
 * an instance override and so is called on any entry.
 */
package com.naver.webtoon.comment.data.remote.post.error

import com.naver.webtoon.comment.data.remote.base.ApiErrorType

@Suppress("EnumEntryName")
enum class PostPostErrorType(
    override val code: String,
    override val typeMessage: String,
    override val description: String,
) : ApiErrorType {
    INVALID_POST_REQUEST(
        code = "400PO006",
        typeMessage = "E400_INVALID_POST_REQUEST",
        description = "올바르지 못한 포스트 요청의 경우 발생",
    ),
    INVALID_CHILD_POST_REQUEST(
        code = "400PO015",
        typeMessage = "E400_INVALID_CHILD_POST_REQUEST",
        description = "부모 포스트의 댓글 설정이 ON 이 아닐 경우 발생",
    ),
    HAS_FORBIDDEN_CONTENT(
        code = "400PO016",
        typeMessage = "E400_HAS_FORBIDDEN_CONTENT",
        description = "포스트에 금칙어가 포함되어 있을 경우 발생",
    ),
    /**
     * Per the descriptions, warn has the poster reconsider the post while alert, below, restricts
     * its registration.
     */
    CLEANBOT_WARN(
        code = "400PO020",
        typeMessage = "E400_CLEANBOT_WARN",
        description = "포스트가 클린봇에 의해 등록 재고될 경우 발생",
    ),
    CLEANBOT_ALERT(
        code = "400PO021",
        typeMessage = "E400_CLEANBOT_ALERT",
        description = "포스트가 클린봇에 의해 등록 제한될 경우 발생",
    ),
    /**
     * The two 403 entries separate a user under a penalty from a user whose posting is restricted.
     */
    USER_IN_PENALTY_PERIOD(
        code = "403PO001",
        typeMessage = "E403_USER_IN_PENALTY_PERIOD",
        description = "포스트를 작성하려는 유저가 징계중일 때 발생",
    ),
    RESTRICTED_POSTING_PERMISSION(
        code = "403PO002",
        typeMessage = "E403_RESTRICTED_POSTING_PERMISSION",
        description = "포스트 작성이 제한된 유저의 요청의 경우 발생",
    ),
    NOT_FOUND_POST(
        code = "404PO000",
        typeMessage = "E404_NOT_FOUND_POST",
        description = "존재하지 않는 포스트에 대한 요청의 경우 발생",
    ),
    NOT_FOUND_PAGE(
        code = "404PO009",
        typeMessage = "E404_NOT_FOUND_PAGE",
        description = "존재하지 않는 페이지에대한 요청의 경우 발생",
    ),
    /**
     * Both 429 entries are rate limits: this one blocks further input for a while after posting,
     * and the next caps creates and deletes within a time window.
     */
    TOO_MANY_REGISTER_REQUESTS(
        code = "429PO000",
        typeMessage = "E429_TOO_MANY_REGISTER_REQUESTS",
        description = "도배 방지를 위하여 글을 입력한 후 일정시간 동안 추가입력이 제한됨",
    ),
    COMMENT_RATE_LIMIT_EXCEEDED(
        code = "429PO001",
        typeMessage = "E429_COMMENT_RATE_LIMIT_EXCEEDED",
        description = "일정 시간 내 포스트 생성/삭제 수 한도 초과 시 발생",
    );

    /**
     * Match is exact and case-sensitive, so "400po006", or a code that belongs to another enum,
     * returns null.
     */
    override fun of(code: String): PostPostErrorType? {
        return entries.firstOrNull { it.code == code }
    }
}
