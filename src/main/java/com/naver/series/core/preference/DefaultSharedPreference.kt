package com.naver.series.core.preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.naver.series.data.model.network.oven.CookieOvenSettingsResponse
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncPageParams
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

/**
 * Contract for app-wide preference reads, writes and observation streams. Observers return
 * star-projected types, so callers cast the emitted values themselves.
 */
interface DefaultSharedPreference {
    fun isPushEnabled(): Boolean
    fun isAutoLoginEnabled(): Boolean
    fun getAccessToken(): String
    fun getPreferences(): SharedPreferences
    fun setNotificationEnabled(enabled: Boolean)
    fun isFirstLaunch(): Boolean
    fun isNightMode(): Boolean
    /**
     * Nullable, so an unrecorded sync time can be told apart from a stored value.
     * getSyncTimeForUser must always return a Long.
     */
    fun getLastSyncTime(): Long?
    fun setBootTime(lastBootTime: Long)
    fun setOnboardingShown(shown: Boolean)
    fun observeUserInfo(): LiveData<*>
    fun observeSettingsFlow(): Flow<*>
    fun getUserName(): String
    fun setDisplayPair(pair: Pair<*, *>)
    fun getDeviceId(): String
    /**
     * Takes user, time and sequence in one call so they are saved together. saveLastSync has the
     * same shape.
     */
    fun saveSyncState(userId: String, time: Long, sequence: Long)
    fun setVibrationEnabled(value: Boolean)
    fun setSoundEnabled(value: Boolean)
    fun getRegion(): String
    fun getLanguage(): String
    fun getEmail(): String
    fun getNickname(): String
    fun isMarketingAgreed(): Boolean
    fun setMarketingAgreed(agreed: Boolean)
    fun isLoggedIn(): Boolean
    fun observeLoginState(): Flow<*>
    fun isNotificationsAllowed(): Boolean
    fun getPushKey(): String
    fun observeSettings(): Flow<*>
    fun getSessionId(): String
    fun observeBanner(): Flow<*>
    /**
     * Nullable, so callers must handle an unset answer separately from false.
     */
    fun getBannerShown(): Boolean?
    fun observeTheme(): Flow<*>
    fun getTheme(): String
    fun setSyncEnabled(enabled: Boolean)
    fun getLocale(): String
    fun observeAds(): Flow<*>
    fun reset()
    fun getSyncTimeForUser(userId: String): Long
    fun setSyncTime(syncTime: Long)
    fun clearCache()
    fun getCountry(): String
    fun getSequence(): Long
    fun observeSequence(): Flow<*>
    fun observeCookies(): Flow<*>
    fun isCookieEnabled(): Boolean
    fun isTermsAgreed(): Boolean
    fun getVersion(): String
    fun getSharedPreferences(): SharedPreferences
    fun setVersion(version: String)
    fun setAdsAgreed(agreed: Boolean)
    fun setDarkMode(value: Boolean)
    fun observeUser(userId: String): Flow<*>
    fun getUserId(): String
    fun observeAccount(): Flow<*>
    fun observeUpdates(): Flow<*>
    fun setBannerSequence(bannerSequence: Int)
    fun observeFlag(defaultValue: Boolean): Flow<*>
    fun isContentsSaved(contentsNo: Int): Boolean
    fun setViewerUpdateInfo(viewerInfo: NovelViewerUpdateInfoItemResponse)
    fun getDeviceToken(): String
    fun isFirstRun(): Boolean
    fun isAdultAllowed(): Boolean
    fun getScrapSyncParams(userId: String): ViewerScrapSyncPageParams
    fun setContentsVisible(contentsNo: Int, isVisible: Boolean)
    fun setUserToken(token: String)
    fun observeScrap(): Flow<*>
    fun getAppToken(): String
    fun observeLanguage(): Flow<*>
    fun isRefreshNeeded(): Boolean
    fun isOnboardingDone(): Boolean
    fun observeEvents(): Flow<*>
    fun observeNotices(): Flow<*>
    fun observeSettingsLive(): LiveData<*>
    fun observePurchases(): Flow<*>
    fun setPurchaseRestored(restored: Boolean)
    fun getAuthKey(): String
    fun getLastPlayTime(): Long
    fun isTutorialDone(): Boolean
    fun setPopupHidden(hidden: Boolean)
    fun getRetryCount(): Long
    fun setUserId(userID: String)
    fun observeBookmarks(): Flow<*>
    fun getViewerUpdateInfo(): NovelViewerUpdateInfoItemResponse
    fun setReviewEnabled(enabled: Boolean)
    fun observeDownloads(): Flow<*>
    /**
     * Same three-state shape as setAutoPlay: true, false or null.
     */
    fun getAutoPlay(): Boolean?
    fun observeReads(): Flow<*>
    fun isPaymentPending(): Boolean
    fun observeCoupons(): Flow<*>
    fun getGenre(): String
    fun getRefreshToken(): String
    fun observeGenres(): Flow<*>
    /**
     * Accepts null as well as true and false. What null means is left to the implementation.
     */
    fun setWifiOnly(wifiOnly: Boolean?)
    fun setCookieOvenSettings(settings: CookieOvenSettingsResponse)
    fun isPopupEnabled(): Boolean
    fun clearSession()
    fun saveLastSync(userId: String, lastSyncTime: Long, lastSyncSequence: Long)
    fun setSessionTime(timestamp: Long)
    fun isExpired(): Boolean
    fun isVerified(): Boolean
    /**
     * Null is accepted, and its meaning is left to the implementation. setTimeout takes the same
     * nullable form.
     */
    fun setTimestamp(timestamp: Long?)
    fun setNewsEnabled(enabled: Boolean)
    fun getStatus(): String
    fun getLastReadTime(userId: String): Long
    fun setAutoPlay(value: Boolean?)
    fun getBadgeCount(): Int
    fun observeBadges(): Flow<*>
    fun isSubscribed(): Boolean
    fun setUserIdKey(userID: String)
    fun getRegistrationId(): String
    fun logout()
    fun observeLogin(): Flow<*>
    fun deleteFile(fileName: String)
    fun getDisplaySettings(): Pair<*, *>
    fun isDataSaver(): Boolean
    fun setTimeout(timestamp: Long?)
    fun observeNetwork(): LiveData<*>
    fun getPushToken(): String
}
