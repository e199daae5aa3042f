/*
 * Holds one key-value string pair with a flag for whether it is enabled.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class CreatorExtra(
    val key: String,
    val value: String,
    val enabled: Boolean,
)
