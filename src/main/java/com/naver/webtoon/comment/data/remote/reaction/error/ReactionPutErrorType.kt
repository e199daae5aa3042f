/*
 * Maps error codes returned when putting a reaction to named ApiErrorType entries, each carrying a
 * code, a type message and a description; callers look an entry up by its code through of.
 */
package com.naver.webtoon.comment.data.remote.reaction.error

import com.naver.webtoon.comment.data.remote.base.ApiErrorType

enum class ReactionPutErrorType(
    override val code: String,
    override val typeMessage: String,
    override val description: String,
) : ApiErrorType {
    INVALID_EMOTION_ID(
        code = "400RE001",
        typeMessage = "E400_INVALID_EMOTION_ID",
        description = "유효하지 않은 이모션 정보를 입력한 경우 발생합니다",
    ),

    INVALID_CONTENT(
        code = "400RE002",
        typeMessage = "E400_INVALID_CONTENT",
        description = "유효하지 않은 콘텐츠(리액션 대상)를 입력한 경우 발생합니다",
    ),
    INVALID_REACTION_KEY(
        code = "400RE003",
        typeMessage = "E400_INVALID_REACTION_KEY",
        description = "유효하지 않은 리액션 키(티켓 키 + 리액션 아이디)를 입력한 경우 발생합니다",
    ),
    FORBIDDEN_SELF_REACTION(
        code = "403RE005",
        typeMessage = "E403_FORBIDDEN_NOT_ALLOWED_REACTION_SELF",
        description = "본인 댓글/답글에 셀프 리액션이 금지됐는데 셀프 리액션을 한 경우에 발생",
    ),
    FORBIDDEN_CHILD_POST_CREATOR_REACTION(
        code = "403RE006",
        typeMessage = "E403_FORBIDDEN_CHILD_POST_CREATOR_LIKE_REACTION_NOT_PAGE_OWNER",
        description = "창작자 본인 댓글/답글에 창작자 좋아요를 한 경우 발생",
    ),

    NOT_FOUND_CONTENT(
        code = "404RE001",
        typeMessage = "E404_NOT_FOUND_CONTENT",
        description = "존재하지 않는 콘텐츠(리액션 대상) 정보를 입력한 경우 발생합니다",
    ),

    /**
     * Unlike the other entries, typeMessage here is not an E-prefixed constant and is the same
     * text as description.
     */
    MAX_REACTION_COUNT(
        code = "429RE000",
        typeMessage = "싫어요 제한",
        description = "싫어요 제한",
    )
    ;

    /**
     * Linear search over entries that returns null for an unknown code; the seven codes are
     * distinct, so at most one entry matches, e.g. "403RE005" gives FORBIDDEN_SELF_REACTION.
     */
    override fun of(code: String) = entries.find { it.code == code }
}
