/*
 * Holds a post's reply, reaction, spoiler-filter and push-alarm settings as strings.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class PostSetting(
    val reply: String,
    val reaction: String,
    val spoilerFilter: String,
    val pushAlarm: String,
)
