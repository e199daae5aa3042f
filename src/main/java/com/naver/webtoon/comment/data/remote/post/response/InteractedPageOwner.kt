/*
 * Holds one page owner's cuid, status and profile image together.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class InteractedPageOwner(
    val cuid: String,
    val status: String,
    val profileImage: ProfileImageResponse,
)
