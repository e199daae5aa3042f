/*
 * Page fields as returned by the server; nullable fields default to null, and id, status,
 * language, url, setting and topicIds are non-null.
 */
package com.naver.webtoon.comment.data.remote.page.response

data class PageResponseBody(
    val groupId: String? = null,
    val id: String,
    val policyId: String? = null,
    val status: String,
    val name: String? = null,
    val bio: String? = null,
    val language: String,
    val url: String,
    val setting : Setting,
    val image: Image? = null,
    val extension: Map<String, Any>? = null,
    val topicIds: List<TopicDto>,
    val postCount: Long? = null,
    val activePostCount: Long? = null
) {
    /**
     * Image location split into a domain and a path, both optional.
     */
    data class Image(
        val domain: String? = null,
        val path: String? = null,
    )
    /**
     * Post settings are kept as raw strings.
     */
    data class Setting(
        val post: String,
        val attainedSystemPost: String,
    )
}
