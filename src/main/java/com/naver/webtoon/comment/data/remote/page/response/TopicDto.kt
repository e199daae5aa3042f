/*
 * Topic entry holding only an id, listed in PageResponseBody.topicIds.
 */
package com.naver.webtoon.comment.data.remote.page.response

data class TopicDto (
    val id: String,
)
