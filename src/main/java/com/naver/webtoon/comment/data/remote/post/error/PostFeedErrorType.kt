/*
 * Names the one error a fan-score post request can raise, when the page has fan scores unsupported
 * or turned off, with its server code and type message.
 */
package com.naver.webtoon.comment.data.remote.post.error

import com.naver.webtoon.comment.data.remote.base.ApiErrorType

@Suppress("EnumEntryName")
enum class PostFeedErrorType(
    override val code: String,
    override val typeMessage: String,
    override val description: String,
) : ApiErrorType {
    FAN_SCORE_NOT_SUPPORTED(
        code = "400PO030",
        typeMessage = "E400_FAN_SCORE_NOT_SUPPORTED",
        description = "팬스코어 미지원/비활성 페이지에 대한 요청의 경우 발생",
    );

    /**
     * Exact string match over entries; any other code returns null.
     */
    override fun of(code: String): PostFeedErrorType? {
        return entries.firstOrNull { it.code == code }
    }
}
