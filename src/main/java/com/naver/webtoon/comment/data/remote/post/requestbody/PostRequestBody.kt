/*
 * Describes a post to send, where pageId, body and settings are required and every other field has
 * a default (null, or false for skipCleanbotWarn).
 */
package com.naver.webtoon.comment.data.remote.post.requestbody

data class PostRequestBody(
    val pageId: String,
    val parentId: String? = null,
    val settings: Settings,
    val title: String? = null,
    val body: String,
    val bodyFormat: BodyFormat? = null,
    val skipCleanbotWarn: Boolean = false,
    val categoryIds: List<String>? = null,
    val cutThumbnailUrl: String? = null,
) {
    /**
     * Every setting is a plain string, and no allowed values are enforced here.
     */
    data class Settings(
        val reply: String,
        val reaction: String,
        val spoilerFilter: String,
        val pushAlarm: String,
    )

    /**
     * Both fields are optional and default to null.
     */
    data class BodyFormat(
        val type: String? = null,
        val version: String? = null,
    )
}
