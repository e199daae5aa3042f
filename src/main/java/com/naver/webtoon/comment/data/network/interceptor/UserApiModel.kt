/*
 * Plain data shape of a single-user response: a status string and a result wrapping one user's
 * cuid, nickname, profileType and status.
 */
package com.naver.webtoon.comment.data.network.interceptor

internal data class UserApiModel(
    val result: Result,
    val status: String,
) {
    data class Result(
        val user: User,
    ) {
        data class User(
            val cuid: String,
            val nickname: String,
            val profileType: String,
            val status: String,
        )
    }
}
