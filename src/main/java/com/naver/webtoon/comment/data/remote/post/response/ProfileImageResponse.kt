/*
 * Holds a profile image's domains and path, each of which may be absent.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class ProfileImageResponse(
    val domain: String?,
    val shareDomain: String?,
    val path: String?
)
