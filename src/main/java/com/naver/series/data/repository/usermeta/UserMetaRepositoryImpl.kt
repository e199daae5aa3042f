/*
 * Stores and reads UserMeta through UserMetaDao, converting to entities with UserMetaEntityMapper
 * on write and back with UserMetaMapper on read. Deleting does not remove a row; it writes the
 * default meta from UserMeta.ofUserId over the stored one. A one-shot read falls back to that same
 * default when the query fails.
 */
package com.naver.series.data.repository.usermeta

import com.naver.series.core.database.user.UserMetaDao
import com.naver.series.data.mapper.usermeta.UserMetaEntityMapper
import com.naver.series.data.mapper.usermeta.UserMetaMapper
import com.naver.series.domain.model.user.UserMeta
import com.naver.series.domain.repository.user.UserMetaRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class UserMetaRepositoryImpl @Inject constructor(
    private val userMetaDao: UserMetaDao,
    private val userMetaMapper: UserMetaMapper,
    private val userMetaEntityMapper: UserMetaEntityMapper
) : UserMetaRepository {

    override suspend fun saveUserMeta(userMeta: UserMeta) {
        userMetaDao.insert(userMetaEntityMapper.map(userMeta))
    }

    // Overwrites the stored meta with the default meta for this user.
    override suspend fun deleteUserMeta(userID: String) {
        userMetaDao.insert(userMetaEntityMapper.map(UserMeta.ofUserId(userID)))
    }

    override fun listen(userID: String): Flow<UserMeta?> =
        userMetaDao.getUserMetaStream(userID)
            .map {
                // Each emitted entity goes through mapOrNull, so the stream can carry null instead
                // of failing.
                userMetaMapper.mapOrNull(it)
            }

    override suspend fun selectByUserID(userID: String): UserMeta =
        runCatching {
            // runCatching swallows any exception from the query, so the caller gets the default
            // meta for userID rather than an error.
            userMetaDao.selectByUserID(userID)
        }.getOrNull()?.let { userMetaMapper.map(it) } ?: UserMeta.ofUserId(userID)
}
