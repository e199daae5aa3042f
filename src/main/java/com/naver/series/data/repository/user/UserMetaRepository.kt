/*
 * Suspend select, save and reset of UserMeta, with select and reset keyed by user ID.
 */
package com.naver.series.data.repository.user

import com.naver.series.domain.model.user.UserMeta

interface UserMetaRepository {

    suspend fun selectByUserID(userID: String): UserMeta

    suspend fun saveUserMeta(userMeta: UserMeta)

    suspend fun resetUserMeta(userID: String)
}
