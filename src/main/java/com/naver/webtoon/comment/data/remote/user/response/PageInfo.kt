/*
 * Describes a page by id, URL and status; the profile image may be null.
 */
package com.naver.webtoon.comment.data.remote.user.response

data class PageInfo(
    val id: String,
    val url: String,
    val profileImage: ProfileImageResponse?,
    val status: String,
)
