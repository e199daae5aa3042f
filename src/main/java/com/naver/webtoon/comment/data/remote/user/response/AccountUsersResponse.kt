/*
 * Lists the users of the caller's account along with one masked user ID.
 */
package com.naver.webtoon.comment.data.remote.user.response

data class AccountUsersResponse(
    val users: List<AccountUsersResponseBody>,
    val maskedUserId: String,
)
