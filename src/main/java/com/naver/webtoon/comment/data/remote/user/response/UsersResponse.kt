/*
 * Wraps the list of user records returned in one response.
 */
package com.naver.webtoon.comment.data.remote.user.response

data class UsersResponse(val users: List<UserResponseBody>)
