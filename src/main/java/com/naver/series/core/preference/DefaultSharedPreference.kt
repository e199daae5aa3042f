/*
 * Declares the preference contract callers depend on: settings are exposed as properties, some
 * with separate Flow or LiveData accessors for observing them, and sync state is read and written
 * per user id.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.naver.series.data.model.network.business.GetBusinessInfoResponse
import com.naver.series.data.model.network.oven.CookieOvenSettingsResponse
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncPageParams
import kotlinx.coroutines.flow.Flow

/**
 * App-wide preferences: terms and adult agreements, push and viewer settings, service URLs and
 * per-user sync state. Implemented by SeriesPreference.
 */
interface DefaultSharedPreference {
    var isAgreeAdultAppointed: Boolean
    var appAgreeAdultAppointedUrl: String
    var agreementAdultAppointedDateString: String
    var isAgreeAdultSelf: Boolean
    var appAgreeAdultSelfUrl: String
    var isAgree3rdNBT: Boolean
    val agree3rdNBTFlow: Flow<Boolean>
    var appAgreeExternal3rdUrl: String
    var isAgreeTerms: Boolean
    val termsAgreementFlow: Flow<Boolean>
    var appAgreeTermUrl: String
    var autoDownloadAfterPurchase: Boolean
    var eventPushExtinctionFreeCookies: Boolean
    /**
     * Nullable, unlike the neighbouring push switches, so null is a value callers must handle.
     */
    var dailyFreePushConfig: Boolean?
    var autoPassPushConfig: Boolean
    var hourlyFreePushConfig: Boolean
    var rewardCookiePieceBalancePushConfig: Boolean
    var rewardCookiePieceMissionPushConfig: Boolean
    var rewardCookiePieceStreakPushConfig: Boolean
    var termsAgreementExpireTime: Long
    var lastRatingInducedTime: Long
    var userSex: String?
    var notifyUsingDataNetwork: Boolean
    var videoAutoPlaySetting: String
    var isViewerStatusBarVisible: Boolean
    var nPayAgreeUrl: String
    var customerCenterUrl: String
    var errorReportUrl: String
    var webtoonMemberTermsUrl: String
    var naverTalkCounselorUrl: String
    var payReportUrl: String
    var privacyPolicyUrl: String
    var youthPolicyUrl: String
    var businessInfoUrl: String
    var suspicionUrl: String
    var safetyMeasureUrl: String
    var downloadAfterMultiPurchaseOption: Boolean
    val isNewUserFlow: Flow<Boolean>
    var lastSavedNotificationVisitTime: Long
    var screenStyle: String
    var doNotShowEventPushPopupDate: Long
    /**
     * Exposes the underlying SharedPreferences objects, so callers can read them or register
     * listeners directly, bypassing the typed accessors.
     */
    val servicePreferences: SharedPreferences
    val settingPreferences: SharedPreferences
    val pushToken: String?
    var concernPushEnabled: Boolean
    var eventPushEnabled: Boolean
    var eventPushAtNightEnabled: Boolean
    var concernEventPush: Boolean?
    val didOnceLogin: Boolean
    val lastLoginId: String
    val isRejoinMember: Boolean
    val isWithdrawalMember: Boolean
    val webtoonInternalAgreeDate: Long?
    val birthDay: String
    /**
     * Nullable pair of two Ints; the type lets callers assign null.
     */
    var latestViewNovel: Pair<Int, Int>?
    var novelViewerUpdateInfo: NovelViewerUpdateInfoItemResponse?
    val doNotShowEventPushPopupDateFlow: Flow<Long>
    /**
     * Accepts null, while the LiveData getter below is typed non-null.
     */
    fun setCookieOvenSettings(response: CookieOvenSettingsResponse?)
    fun getCookieOvenSettingsLiveData(): LiveData<CookieOvenSettingsResponse>
    fun getCookieOvenVisibilityLiveData(): LiveData<Boolean>
    fun getDeleteExpiredContentsLiveData(): LiveData<Boolean>
    fun getBusinessInfoFlow(): Flow<GetBusinessInfoResponse>
    fun getWebtoonTtsModelVersion(): String?
    fun setWebtoonTtsModelVersion(version: String)
    fun clearWebtoonTtsModelVersion()
    fun getWebtoonTtsModelFileName(): String?
    fun setWebtoonTtsModelFileName(fileName: String)
    fun clearWebtoonTtsModelFileName()
    fun clearWebtoonTtsDictionary()
    fun listenWebtoonTTSModelVersion(): Flow<String?>
    fun setEventPushAgreeDate(timestamp: Long?)
    fun setEventPushAtNightAgreeDate(timestamp: Long?)
    fun getBirthYear(): Int
    fun isDailyFreePromotionPopUpVisible(contentsNo: Int): Boolean
    fun setDailyFreePromotionPopUpVisible(contentsNo: Int, isVisible: Boolean)
    fun addDontShowAgainPopup(bannerSequence: Int)
    fun clearDoNotShowEventPushPopupDate()
    /**
     * Stores a time and a sequence together under one userId; getViewerScrapSyncPageParams returns
     * them as one nullable object.
     */
    fun saveViewerScrapSyncPageParams(userId: String, time: Long, sequence: Long)
    fun getViewerScrapSyncPageParams(userId: String): ViewerScrapSyncPageParams?
    fun clearViewerScrapSyncPageParams(userID: String)
    /**
     * Saves both values in one call, while they are read back through separate getters that return
     * non-null Longs.
     */
    fun saveRightContentsLastSync(userId: String, lastSyncTime: Long, lastSyncSequence: Long)
    fun getRightContentsLastSyncTime(userId: String): Long
    fun getRightContentsLastSyncSequence(userId: String): Long
    fun getRightContentsLastSyncTimeFlow(userId: String): Flow<Long>
    /**
     * Takes a user id, so callers must name the user whose entries are cleared.
     */
    fun clearUserPreferences(userID: String)
    fun listenConcernPush(): Flow<Boolean>
    fun listenConcernEventPush(): Flow<Boolean>
    fun listenEventPush(): Flow<Boolean>
    fun getEventPushStream(): Flow<Boolean>
    fun listenEventPushAtNight(): Flow<Boolean>
    fun listenEventPushAgreeDate(): Flow<Long>
    fun getEventPushAtNightAgreeDate(): Flow<Long>
    fun getMobileDataUsageAlertSettingFlow(): Flow<Boolean>
    fun listenRewardCookiePieceBalancePush(): Flow<Boolean>
    fun listenRewardCookiePieceMissionPush(): Flow<Boolean>
    fun listenRewardCookiePieceStreakPush(): Flow<Boolean>
    fun listenHourlyFreePush(): Flow<Boolean>
    /**
     * The only listener that takes a default value from the caller.
     */
    fun listenDailyFreePush(defaultValue: Boolean): Flow<Boolean>
    fun listenAutoPassPush(): Flow<Boolean>
    fun listenShowViewerStatusBar(): Flow<Boolean>
    fun listenVideoAutoPlaySetting(): Flow<String>
    fun listenExtinctionFreeCookiesPush(): Flow<Boolean>
}
