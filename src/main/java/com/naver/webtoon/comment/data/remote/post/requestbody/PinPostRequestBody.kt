/*
 * Wraps the list of post ids to pin; nothing here checks it for emptiness or duplicates.
 */
package com.naver.webtoon.comment.data.remote.post.requestbody

data class PinPostRequestBody(
    val postIds: List<String>,
)
