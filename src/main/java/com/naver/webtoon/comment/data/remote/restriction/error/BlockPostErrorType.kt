/*
 * Error codes for restriction requests, resolved to enum entries through of.
 */
package com.naver.webtoon.comment.data.remote.restriction.error

import com.naver.webtoon.comment.data.remote.base.ApiErrorType

enum class BlockPostErrorType(
    override val code: String,
    override val typeMessage: String,
    override val description: String,
) : ApiErrorType {
    OVER_MAX_RESTRICTION(
        code = "400RES000",
        typeMessage = "E400_OVER_MAX_RESTRICTION",
        description = "Restriction 최대 카운트를 초과한 요청",
    ),
    NOT_FOUND_COMMUNITY_USER(
        code = "404RES000",
        typeMessage = "E404_NOT_FOUND_COMMUNITY_USER",
        description = "알 수 없는 유저에 대한 요청",
    ),
    /**
     * This semicolon is required because the enum body declares a member after its entries.
     */
    ;

    /**
     * Returns null for an unknown code; "404RES000" resolves to NOT_FOUND_COMMUNITY_USER.
     */
    override fun of(code: String) = entries.find { it.code == code }
}
