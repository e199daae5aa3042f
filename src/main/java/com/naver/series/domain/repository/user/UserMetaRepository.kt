package com.naver.series.domain.repository.user

import com.naver.series.domain.model.user.UserMeta

interface UserMetaRepository {
    /**
     * Saving returns a UserMeta, while lookup by user ID may return null.
     */
    suspend fun saveUserMeta(userMeta: UserMeta): UserMeta

    suspend fun deleteUserMeta(userID: String): Any?

    suspend fun selectByUserID(userID: String): UserMeta?
}
