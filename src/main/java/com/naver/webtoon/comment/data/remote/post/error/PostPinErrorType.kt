/*
 * Names the one error a pin request can raise, when the number of pins allowed by policy is
 * exceeded.
 */
package com.naver.webtoon.comment.data.remote.post.error

import com.naver.webtoon.comment.data.remote.base.ApiErrorType

@Suppress("EnumEntryName")
enum class PostPinErrorType(
    override val code: String,
    override val typeMessage: String,
    override val description: String,
) : ApiErrorType {
    EXCEED_MAXIMUM_PIN_COUNT(
        code = "400PO027",
        typeMessage = "E400_EXCEED_MAXIMUM_PIN_COUNT",
        description = "정책에 허용된 Pin 등록 갯수를 초과한 요청",
    );

    /**
     * Exact string match over entries; any other code returns null.
     */
    override fun of(code: String): PostPinErrorType? {
        return entries.firstOrNull { it.code == code }
    }
}
