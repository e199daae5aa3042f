/*
 * Declares suspend storage access for UserMetaEntity keyed by user id, where selectByUserID
 * returns a nullable entity.
 */
package com.naver.series.core.database.user

import com.naver.series.data.model.user.UserMetaEntity

interface UserMetaDataAccess {
    suspend fun insert(userMetaEntity: UserMetaEntity)

    suspend fun delete(userMetaEntity: UserMetaEntity)

    suspend fun selectByUserID(userID: String): UserMetaEntity?

    suspend fun deleteBy(userID: String)
}
