/*
 * Plain data shape of a user-list response: a status string and a result holding maskedUserId and
 * a list of users. Each entry carries an isPrimary flag and wraps the same four user fields as
 * UserApiModel.
 */
package com.naver.webtoon.comment.data.network.interceptor

internal data class UserListApiModel(
    val result: Result,
    val status: String,
) {
    data class Result(
        val maskedUserId: String,
        val users: List<UserItem>,
    ) {
        data class UserItem(
            val isPrimary: Boolean,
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
}
