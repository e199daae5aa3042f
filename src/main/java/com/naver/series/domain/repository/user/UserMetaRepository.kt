/*
 * UserMeta storage keyed by user ID, with save and delete, a Flow of nullable values per user and
 * a suspending non-null lookup.
 */
package com.naver.series.domain.repository.user

import com.naver.series.domain.model.user.UserMeta
import kotlinx.coroutines.flow.Flow

interface UserMetaRepository {
    suspend fun saveUserMeta(userMeta: UserMeta)

    suspend fun deleteUserMeta(userID: String)

    fun listen(userID: String): Flow<UserMeta?>

    suspend fun selectByUserID(userID: String): UserMeta
}
