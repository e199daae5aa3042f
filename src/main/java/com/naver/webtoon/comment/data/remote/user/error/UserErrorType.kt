/*
 * Maps server error code strings to the known user error entries.
 */
package com.naver.webtoon.comment.data.remote.user.error

import com.naver.webtoon.comment.data.remote.base.ApiErrorType

enum class UserErrorType(
    override val code: String,
    override val typeMessage: String,
    override val description: String,
) : ApiErrorType {
    NOT_AGREE_TERMS(
        code = "401CO002",
        typeMessage = "E401_NOT_AGREE_TERMS",
        description = "웹툰 회원이 아님",
    );

    /**
     * Scans all entries for an exact code match; an unknown code returns null.
     */
    override fun of(code: String): UserErrorType? {
        return entries.find { it.code == code }
    }
}
