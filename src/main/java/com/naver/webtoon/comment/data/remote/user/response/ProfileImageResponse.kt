/*
 * Splits an image location into domain, share domain and path strings.
 */
package com.naver.webtoon.comment.data.remote.user.response

data class ProfileImageResponse(
    val domain: String,
    val shareDomain: String,
    val path: String
)
