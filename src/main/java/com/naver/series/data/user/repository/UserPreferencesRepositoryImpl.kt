/*
 * Delegates each UserPreferencesRepository call straight to one DefaultSharedPreference property
 * or method, with no logic of its own. Several interface names differ from the preference they
 * reach; for example, ad personalization reads the auto-download-after-purchase flag.
 */
package com.naver.series.data.user.repository

import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.repository.user.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UserPreferencesRepositoryImpl @Inject constructor(
    private val defaultSharedPreferences: DefaultSharedPreference,
) : UserPreferencesRepository {

    /**
     * Captured once at construction, so every observeUserPreferences call returns this same
     * isNewUserFlow instance.
     */
    private val bookmarks: Flow<Boolean> = defaultSharedPreferences.isNewUserFlow

    /**
     * Clears the user's own preference file and the user's scrap sync paging; nothing else is
     * removed here.
     */
    override suspend fun clearUserPreferences(userID : String) {
        defaultSharedPreferences.run {
            clearUserPreferences(userID)
            clearViewerScrapSyncPageParams(userID)
        }
    }

    override fun isContentsVisible(contentsNo: Int): Boolean {
        // Visibility is keyed by contentsNo through the daily free promotion pop-up preference,
        // and setContentsVisible writes that same entry.
        return defaultSharedPreferences.isDailyFreePromotionPopUpVisible(contentsNo = contentsNo)
    }

    override fun isAdPersonalizationEnabled(): Boolean {
        return defaultSharedPreferences.autoDownloadAfterPurchase
    }

    override fun setContentsVisible(contentsNo: Int, isVisible: Boolean) {
        defaultSharedPreferences.setDailyFreePromotionPopUpVisible(contentsNo = contentsNo, isVisible = isVisible)
    }

    override fun getLastUsedUserId(): String {
        return defaultSharedPreferences.lastLoginId
    }

    override fun observeUserPreferences(): Flow<Boolean> {
        return bookmarks
    }
}
