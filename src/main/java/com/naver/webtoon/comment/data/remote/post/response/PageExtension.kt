/*
 * Holds nullable page extras: an untyped payload map and two numbers.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PageExtension(
    val servicePayload: Map<String, Any>?,
    val volumeNo: Int?,
    val contentsNo: Int?,
)
