package com.naver.webtoon.comment.domain.repository

import kotlinx.coroutines.flow.Flow

internal interface UserRepository {

    suspend fun refreshMyUser(
        serviceTicketId: String,
        profileType: String? = null,
        ownerPageId: String? = null,
    ): ServiceResult<Unit>

    /**
     * Unlike refreshMyUser, profileType and ownerPageId have no defaults here; useCache is always
     * explicit.
     */
    suspend fun getMyUser(
        serviceTicketId: String,
        useCache: Boolean,
        profileType: String?,
        ownerPageId: String?,
    ): ServiceResult<User>

    fun getMyUsersFlow(serviceTicketId: String, profileType: String?, ownerPageId: String?): Flow<User?>

    suspend fun getUsers(serviceTicketId: String, cuids: List<String>): ServiceResult<List<User>>

    suspend fun clearUserCache()
}
