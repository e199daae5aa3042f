/*
 * Request body for postBlockWritePost, carrying only the source post id.
 */
package com.naver.webtoon.comment.data.remote.restriction.requestbody

data class BlockWritePostRequestBody(
    val sourcePostId: String,
)
