/*
 * Per-user preferences: visibility flags keyed by contentsNo, the ad personalization flag, the
 * last used user ID, a Boolean Flow and a clear by user ID.
 */
package com.naver.series.domain.repository.user

import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {
    suspend fun clearUserPreferences(userID: String)

    /**
     * Visibility is read and written per contentsNo through this member and setContentsVisible.
     */
    fun isContentsVisible(contentsNo: Int): Boolean

    fun isAdPersonalizationEnabled(): Boolean

    fun setContentsVisible(contentsNo: Int, isVisible: Boolean)

    fun getLastUsedUserId(): String?

    fun observeUserPreferences(): Flow<Boolean>
}
