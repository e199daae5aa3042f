/*
 * Provides the signed-in user's profile and creator lookups. getMyUser can use a cache, and
 * clearUserCache empties it.
 */
package com.naver.webtoon.comment.domain.repository

import com.naver.webtoon.comment.domain.entity.CreatorEntity
import com.naver.webtoon.comment.domain.entity.UserEntity
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    /**
     * profileType and ownerPageId default to null only here; getMyUser and getMyUsersFlow require
     * them to be passed explicitly.
     */
    suspend fun refreshMyUser(
        serviceTicketId: String,
        profileType: String? = null,
        ownerPageId: String? = null,
    ): ServiceResult<UserEntity>

    suspend fun getMyUser(
        serviceTicketId: String,
        useCache: Boolean,
        profileType: String?,
        ownerPageId: String?,
    ): ServiceResult<UserEntity>

    fun getMyUsersFlow(serviceTicketId: String, profileType: String?, ownerPageId: String?): Flow<UserEntity?>

    /**
     * Looks up several cuids in one call and answers with CreatorEntity values, not UserEntity.
     */
    suspend fun getUsers(serviceTicketId: String, cuids: List<String>): ServiceResult<List<CreatorEntity>>

    suspend fun clearUserCache()
}
