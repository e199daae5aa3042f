/*
 * Pairs one account user with its primary-user flag.
 */
package com.naver.webtoon.comment.data.remote.user.response

data class AccountUsersResponseBody(
    val user: UserResponseBody,
    // primary user 여부
    val isPrimary: Boolean,
)
