package com.naver.series.data.user.repository

import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.repository.user.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow

class UserPreferencesRepositoryImpl(
    private val defaultSharedPreferences: DefaultSharedPreference,
) : UserPreferencesRepository {

    /**
     * Created once at construction; every observeUserPreferences call returns this same Flow.
     */
    private val bookmarks: Flow<*> = defaultSharedPreferences.observeBookmarks()

    /**
     * Writes userID under both the user-id and user-id-key entries; nothing else is removed here.
     */
    override suspend fun clearUserPreferences(userID : String) {
        defaultSharedPreferences.run {
            setUserId(userID)
            setUserIdKey(userID)
        }
    }

    override fun isContentsVisible(contentsNo: Int): Boolean {
        return defaultSharedPreferences.isContentsSaved(contentsNo = contentsNo)
    }

    override fun isAdPersonalizationEnabled(): Boolean {
        return defaultSharedPreferences.isFirstRun()
    }

    override fun setContentsVisible(contentsNo: Int, isVisible: Boolean) {
        defaultSharedPreferences.setContentsVisible(contentsNo = contentsNo, isVisible = isVisible)
    }

    override fun getLastUsedUserId(): String {
        return defaultSharedPreferences.getAuthKey()
    }

    override fun observeUserPreferences(): Flow<*> {
        return bookmarks
    }
}
