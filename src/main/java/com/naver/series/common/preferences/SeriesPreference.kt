/*
 * Keeps app and account state in the default settings file and a private service file, both opened
 * by init, plus one private file per user id. Most values are delegated properties whose providers
 * fetch the lateinit preference objects at each access, so init must run before any property,
 * getter or listener is touched, or the lateinit fields throw. A few values are mirrored into
 * MutableStateFlows when written through their properties. Others are observed as Flow or LiveData
 * built over the same keys, so a key string repeated in a listener must match the one in its
 * property. Login and terms methods write groups of keys in single editor batches.
 */
package com.naver.series.common.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.asFlow
import com.naver.series.auth.terms.TermsAgreementHolderImpl
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.model.network.business.GetBusinessInfoResponse
import com.naver.series.data.model.network.oven.CookieOvenSettingsResponse
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncPageParams
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.extension.android.booleanPreference
import com.naver.series.core.preference.util.getFlowByType
import com.naver.series.extension.android.getObject
import com.naver.series.extension.android.setBoolean
import com.naver.series.extension.android.setObject
import com.naver.series.extension.android.stringPreference
import com.naver.series.extension.android.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

@Deprecated("Use instead of")
@SuppressLint("StaticFieldLeak")
object SeriesPreference : DefaultSharedPreference {

    /**
     * Held from init for userPreferences and clearUserPreferences, which open per-user files at
     * call time.
     */
    private lateinit var context: Context
    /**
     * Default settings file from PreferenceManager; every value delegated through
     * settingPreferencesProvider or observed through settingPreferencesSources lives here, not in
     * the service file.
     */
    private lateinit var _settingPreferences: SharedPreferences
    private lateinit var settingPreferencesSources: PreferencesSources
    /**
     * Private service file opened by init; it holds account, terms, push and URL values and the
     * viewer scrap sync keys.
     */
    private lateinit var _servicePreferences: SharedPreferences
    private lateinit var preferencesSources: PreferencesSources

    /**
     * The lambdas defer reading the lateinit fields until a delegated property is used, so the
     * delegates can be built when the object is created, before init has assigned the files.
     */
    private val settingPreferencesProvider: () -> SharedPreferences = { _settingPreferences }
    private val servicePreferencesProvider: () -> SharedPreferences = { _servicePreferences }

    private var pushTokenValue: String? by settingPreferencesProvider.stringPreference("push_token", true)

    private var concernEventPushValue: Boolean? by servicePreferencesProvider.booleanPreference("is_concern_event_push")

    private var concernPushEnabledValue: Boolean by servicePreferencesProvider.value(true, "is_concern_push")

    private var eventPushEnabledValue: Boolean by servicePreferencesProvider.value(false, "is_event_push")

    private var eventPushAtNightEnabledValue: Boolean by servicePreferencesProvider.value(false, "is_event_push_at_night")

    /**
     * Written by setEventPushAgreeDate, where a null timestamp is stored as 0, the same as the
     * default, so a cleared date and a never-set one read alike.
     */
    private var eventPushAgreeDateValue: Long by servicePreferencesProvider.value(0L, "event_push_agree_date")

    private var eventPushAtNightAgreeDateValue: Long by servicePreferencesProvider.value(
        0L, "event_push_at_night_agree_date"
    )

    /**
     * Read by isAppWidgetThemeWhite; true when the key is absent.
     */
    private var appWidgetThemeValue: Boolean by settingPreferencesProvider.value(true, "appwidget_theme")

    /**
     * Read by getAppWidgetAlpha; 1f when the key is absent.
     */
    private var appWidgetAlphaValue: Float by settingPreferencesProvider.value(1f, "appwidget_alpha")

    private var webtoonTtsModelVersionValue: String? by servicePreferencesProvider.stringPreference("webtoon_tts_model_version")

    private var webtoonTtsModelFileNameValue: String? by servicePreferencesProvider.stringPreference("webtoon_tts_model_file_name")

    /**
     * Read as an empty string by getRegisterDeviceIdHash when unset; clearLoginInfo sets it to
     * null.
     */
    private var registerDeviceIdHashValue: String? by servicePreferencesProvider.stringPreference("registed_device_id_hash")

    private var oldRegisterDeviceIdValue: String? by servicePreferencesProvider.stringPreference("registed_device_id")

    private var birthDayValue: String? by servicePreferencesProvider.stringPreference("birthDay")

    private var didOnceLoginValue: Boolean by servicePreferencesProvider.value(false, "did_once_login")

    private var rejoinMemberValue: Boolean by servicePreferencesProvider.value(false, "is_rejoin_member")

    private var withdrawalMemberValue: Boolean by servicePreferencesProvider.value(false, "is_withdrawal_member")

    /**
     * -1 marks no agreement time; webtoonInternalAgreeDate turns it into null, and both
     * saveTermsAgreement and clearTermsAgreement store -1 for that case.
     */
    private var webtoonInternalAgreeDateRawValue: Long by servicePreferencesProvider.value(
        -1L, "webtoon_internal_agree_datetime"
    )

    /**
     * Read through lastLoginId, whose setter writes this key together with the once-logged-in
     * flag.
     */
    private var lastLoginIdValue: String by servicePreferencesProvider.value("", "naver_id")

    private var isNewUserValue: Boolean by servicePreferencesProvider.value(false, "is_new_user")

    private var alarmHelpUrlNullableValue: String? by servicePreferencesProvider.stringPreference("url_help_alarm")

    /**
     * Stored as two integers joined by an underscore; built and parsed by latestViewNovel.
     */
    private var latestViewNovelRawValue: String by servicePreferencesProvider.value("", "latest_view_novel")

    /**
     * Keys deleted from the settings file on each init call.
     */
    private val settingKeysToRemove: List<String> = listOf("home_benefit_chat_enable")

    /**
     * Keys deleted from the service file on each init call.
     */
    private val serviceKeysToRemove: List<String> = listOf("tutorial_end_select_download_activity")

    /**
     * Written by saveTermsAgreement and set back to false by clearTermsAgreement, together with
     * the other agreement keys.
     */
    override var isAgreeAdultAppointed: Boolean by servicePreferencesProvider.value(false, "agree_adult_appointed")

    override var appAgreeAdultAppointedUrl: String by servicePreferencesProvider.value("", "appAgreeAdultAppointedUrl")

    override var agreementAdultAppointedDateString: String by servicePreferencesProvider.value(
        "", "agreementAdultAppointedDateString"
    )

    override var isAgreeAdultSelf: Boolean by servicePreferencesProvider.value(false, "agree_adult_self")

    override var appAgreeAdultSelfUrl: String by servicePreferencesProvider.value("", "appAgreeAdultSelfUrl")

    /**
     * The trailing lambda receives the new value and pushes it to agree3rdNBTStateFlow, following
     * the same pattern as isAgreeTerms.
     */
    override var isAgree3rdNBT: Boolean by servicePreferencesProvider.value(false, "is_agree_3rd_cookie_term", false) {
        agree3rdNBTStateFlow.tryEmit(it)
    }

    /**
     * Created on first access and seeded from the stored value, so touching it before init fails
     * like any other property here.
     */
    private val agree3rdNBTStateFlow: MutableStateFlow<Boolean> by lazy { MutableStateFlow(isAgree3rdNBT) }

    /**
     * Exposes the state flow as a read-only Flow; a StateFlow replays its latest value to each new
     * collector and skips consecutive equal values.
     */
    override val agree3rdNBTFlow: Flow<Boolean> by lazy { agree3rdNBTStateFlow }

    override var appAgreeExternal3rdUrl: String by servicePreferencesProvider.value("", "3rd_cookie_term_url")

    // Pushes every change of the stored agreement state to termsStateFlow.
    override var isAgreeTerms: Boolean by servicePreferencesProvider.value(false, "terms_agreement_state", false) {
        termsStateFlow.tryEmit(it)
    }

    /**
     * Created on first access and seeded from the stored terms state, which makes its first value
     * match the file.
     */
    private val termsStateFlow: MutableStateFlow<Boolean> by lazy { MutableStateFlow(isAgreeTerms) }

    override val termsAgreementFlow: Flow<Boolean> by lazy { termsStateFlow }

    override var appAgreeTermUrl: String by servicePreferencesProvider.value("", "appAgreeTermUrl")

    /**
     * Read once, on first use, and then kept in memory; addDontShowAgainPopup adds to this set and
     * writes it back, so later changes to the key through other editors are not seen here.
     */
    private val dontShowAgainPopupSet: MutableSet<String>? by lazy {
        _servicePreferences.getStringSet("dont_show_again_popup_list", mutableSetOf())
    }

    var latestAppVersion: String? by servicePreferencesProvider.stringPreference("latest_ver")

    var latestAppVersionName: String? by servicePreferencesProvider.stringPreference("latest_ver_name")

    /**
     * Also observed as LiveData by getAutoDownloadAfterPurchaseLiveData, which uses the same key
     * and default.
     */
    override var autoDownloadAfterPurchase: Boolean by settingPreferencesProvider.value(
        true, "auto_download_after_purchase"
    )

    override var eventPushExtinctionFreeCookies: Boolean by settingPreferencesProvider.value(
        false, "is_event_push_extinction_free_cookie"
    )

    /**
     * Also observed by getDeleteExpiredContentsLiveData with the same key and default.
     */
    var enableDeleteExpiredContents: Boolean by settingPreferencesProvider.value(true, "delete_expired_contents")

    override var dailyFreePushConfig: Boolean? by settingPreferencesProvider.booleanPreference("daily_free_push")

    override var autoPassPushConfig: Boolean by settingPreferencesProvider.value(true, "auto_pass_push")

    override var hourlyFreePushConfig: Boolean by settingPreferencesProvider.value(false, "hourly_free_push")

    override var rewardCookiePieceBalancePushConfig: Boolean by settingPreferencesProvider.value(
        false, "reward_cookie_piece_balance_push"
    )

    override var rewardCookiePieceMissionPushConfig: Boolean by settingPreferencesProvider.value(
        false, "reward_cookie_piece_mission_push"
    )

    override var rewardCookiePieceStreakPushConfig: Boolean by settingPreferencesProvider.value(
        false, "reward_cookie_piece_streak_push"
    )

    /**
     * Absolute time in milliseconds, set by saveTermsAgreement as server time plus the cache
     * lifetime and reset to 0 by clearTermsAgreement.
     */
    override var termsAgreementExpireTime: Long by servicePreferencesProvider.value(0L, "term_agreement_expire_time")

    override var lastRatingInducedTime: Long by servicePreferencesProvider.value(0L, "last_rating_induced_time")

    override var userSex: String? by servicePreferencesProvider.stringPreference("user_sex")

    var cookieOvenTooltipVisibility: Boolean by servicePreferencesProvider.value(true, "cookie_oven_visibility")

    // Whether the billing-method change guide was shown; read and set by
    // cookie/charge/GoogleBillingRepository.
    private var billingMethodChangesGuidedValue: Boolean by servicePreferencesProvider.value(false, "billing_method_changes_guided")

    val isBillingMethodChangesGuided: Boolean
        get() = billingMethodChangesGuidedValue

    fun setBillingMethodChangesGuided(guided: Boolean) {
        billingMethodChangesGuidedValue = guided
    }

    override var notifyUsingDataNetwork: Boolean by servicePreferencesProvider.value(true, "using_data_network")

    override var videoAutoPlaySetting: String by settingPreferencesProvider.value("ALWAYS_ON", "video_auto_play_setting")

    override var isViewerStatusBarVisible: Boolean by settingPreferencesProvider.value(false, "viewer_statusbar_visible")

    /**
     * The default is used until the service file holds this key; the same applies to each URL
     * property below.
     */
    var commentErrorReportUrl: String by servicePreferencesProvider.value(
        "https://m.help.example/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629",
        "url_comment_error_report"
    )

    override var nPayAgreeUrl: String by servicePreferencesProvider.value(
        "https://alpha-m.pay.example/mobile/agree?url=https%3A%2F%2Fdev-m.bookstore.example%2Fcommon%2FcloseWebView.nhn&notBack=true",
        "url_agree_npay"
    )

    override var customerCenterUrl: String by servicePreferencesProvider.value(
        "https://m.help.example/support/service/main.nhn?serviceNo=5629&lang=ko",
        "url_customer_center"
    )

    override var errorReportUrl: String by servicePreferencesProvider.value(
        "https://help.example/inquiry/input.help?categoryNo=5487&serviceNo=5629&lang=ko",
        "url_error_report"
    )

    override var webtoonMemberTermsUrl: String by servicePreferencesProvider.value(
        "https://member.comics.example/mobile/policies/terms",
        "url_webtoon_member_terms"
    )

    override var naverTalkCounselorUrl: String by servicePreferencesProvider.value(
        "https://talk.example/ct/w4utan",
        "url_naver_talk_counselor"
    )

    override var payReportUrl: String by servicePreferencesProvider.value(
        "https://m.help.pay.example/mailform.nhn",
        "url_pay_report"
    )

    override var privacyPolicyUrl: String by servicePreferencesProvider.value(
        "https://member.comics.example/mobile/policies/privacy",
        "url_privacy_policy"
    )

    override var youthPolicyUrl: String by servicePreferencesProvider.value(
        "https://member.comics.example/html/mobile_youthpolicy.html",
        "url_youth_policy"
    )

    override var businessInfoUrl: String by servicePreferencesProvider.value(
        "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=1258631602",
        "url_business_info"
    )

    override var suspicionUrl: String by servicePreferencesProvider.value(
        "https://member.comics.example/app/suspicion/form",
        "url_suspicion"
    )

    override var safetyMeasureUrl: String by servicePreferencesProvider.value(
        "https://help.example/alias/contents1/nstore/series_262.html",
        "url_safety_measure"
    )

    var isCheckedViewerRecentReadCount: Boolean by servicePreferencesProvider.value(
        false, "temp_viewer_read_count_check"
    )

    override var downloadAfterMultiPurchaseOption: Boolean by servicePreferencesProvider.value(
        false, "download_after_multi_purchase"
    )

    /**
     * Holds the constant recorded by checkUpdateVersion; 0, the default, means that check has
     * never completed on this install.
     */
    var lastCheckedUpdateVersion: Int by servicePreferencesProvider.value(0, "last_checked_update_version")

    /**
     * Starts false and gets its real value in checkUpdateVersion during init; clearLoginInfo sets
     * it back to false.
     */
    private val isNewUserStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val isNewUserFlow: Flow<Boolean> = isNewUserStateFlow

    /**
     * Reads MIGRATION_REQUIRED while the key is absent.
     */
    private var recentReadContentsSyncStatus: String by servicePreferencesProvider.value(
        "MIGRATION_REQUIRED", "recent_read_contents_sync_status"
    )

    private var recentReadContentsSyncTime: Long by servicePreferencesProvider.value(
        0L, "recent_read_contents_sync_time"
    )

    override var lastSavedNotificationVisitTime: Long by servicePreferencesProvider.value(
        0L, "last_saved_notification_visit_time"
    )

    /**
     * Observed by getScreenStyleFlow with the same key and default.
     */
    override var screenStyle: String by settingPreferencesProvider.value("DEFAULT", "screen_style")

    override var doNotShowEventPushPopupDate: Long by servicePreferencesProvider.value(
        0L, "do_not_show_event_push_popup_date"
    )

    override val servicePreferences: SharedPreferences
        get() = _servicePreferences

    override val settingPreferences: SharedPreferences
        get() = _settingPreferences

    override val pushToken: String?
        get() = pushTokenValue

    override var concernPushEnabled: Boolean
        get() = concernPushEnabledValue
        set(value) {
            concernPushEnabledValue = value
        }

    override var eventPushEnabled: Boolean
        get() = eventPushEnabledValue
        set(value) {
            eventPushEnabledValue = value
        }

    override var eventPushAtNightEnabled: Boolean
        get() = eventPushAtNightEnabledValue
        set(value) {
            eventPushAtNightEnabledValue = value
        }

    override var concernEventPush: Boolean?
        get() = concernEventPushValue
        set(value) {
            concernEventPushValue = value
        }

    override val didOnceLogin: Boolean
        get() = didOnceLoginValue

    override val isRejoinMember: Boolean
        get() = rejoinMemberValue

    override val isWithdrawalMember: Boolean
        get() = withdrawalMemberValue

    /**
     * Maps the -1 sentinel to null; any value of 0 or more, 0 included, is returned as is.
     */
    override val webtoonInternalAgreeDate: Long?
        get() = webtoonInternalAgreeDateRawValue.takeIf { it > -1L }

    /**
     * An unset birthday reads as an empty string, which getBirthYear turns into 0.
     */
    override val birthDay: String
        get() = birthDayValue ?: ""

    /**
     * Falls back to a fixed help URL when the key is absent; the fallback is not written back.
     */
    val alarmHelpUrl: String
        get() = alarmHelpUrlNullableValue
            ?: "https://m.help.example/support/contents/contentsView.help?contentsNo=9201&lang=ko"

    override var lastLoginId: String
        get() = lastLoginIdValue
        set(value) {
            // Writes the login id and sets the once-logged-in flag to true in one batch, so
            // didOnceLogin becomes true even when an empty id is stored; saveLoginInfo writes the
            // same id key without touching that flag.
            _servicePreferences.edit().putString("naver_id", value).putBoolean("did_once_login", true).apply()
        }

    override var latestViewNovel: Pair<Int, Int>?
        get() {
            // Example: "123_45" splits into two parts and yields 123 to 45; an empty or
            // underscore-free value gives one part and returns null. Both of the first two parts
            // must parse as Int, and any parts after the second are ignored.
            val setting = latestViewNovelRawValue.split("_").takeIf { it.size > 1 } ?: return null
            return setting[0].toInt() to setting[1].toInt()
        }
        set(pair) {
            // A null pair only logs a warning and leaves the stored value as it was.
            if (pair != null) {
                latestViewNovelRawValue = "${pair.first}_${pair.second}"
                return
            }
            Timber.w("Invalid view contents(latest_view_novel). $pair")
        }

    /**
     * Kept as a single object under one key through the getObject and setObject extensions.
     */
    override var novelViewerUpdateInfo: NovelViewerUpdateInfoItemResponse?
        get() = _servicePreferences.getObject("novel_viewer_update_info", NovelViewerUpdateInfoItemResponse::class.java)
        set(response) {
            _servicePreferences.setObject("novel_viewer_update_info", response)
        }

    /**
     * Never null: when JsonValueGetter yields null, a default GetBusinessInfoResponse is returned.
     * The setter writes under the same key that getBusinessInfoFlow observes.
     */
    var businessInfo: GetBusinessInfoResponse
        get() = JsonValueGetter<GetBusinessInfoResponse>(GetBusinessInfoResponse(), GetBusinessInfoResponse::class.java)
            .getValue(_servicePreferences, "business_info")
            ?: GetBusinessInfoResponse()
        set(info) {
            _servicePreferences.setObject("business_info", info)
        }

    /**
     * Must be called before any other member, since every property and method reaches the lateinit
     * fields assigned here.
     */
    fun init(context: Context) {
        this.context = context
        _settingPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        settingPreferencesSources = PreferencesSources(_settingPreferences)
        _servicePreferences = context.getSharedPreferences("series_android", Context.MODE_PRIVATE)
        preferencesSources = PreferencesSources(_servicePreferences)
        // Both lists are fixed and non-empty, so these blocks run on every init; removing a key
        // that is not present changes nothing.
        settingKeysToRemove.takeIf { it.isNotEmpty() }?.let { keys ->
            val editor = _settingPreferences.edit()
            keys.forEach { editor.remove(it) }
            editor.apply()
        }
        serviceKeysToRemove.takeIf { it.isNotEmpty() }?.let { keys ->
            val editor = _servicePreferences.edit()
            keys.forEach { editor.remove(it) }
            editor.apply()
        }
        // Runs last because it reads and writes service keys through delegated properties, which
        // need the files assigned above.
        checkUpdateVersion()
    }

    // Decides once per app version whether the user counts as new.
    private fun checkUpdateVersion() {
        // After the first run the stored value equals the constant, so the check happens once per
        // install until the constant in this method changes.
        if (lastCheckedUpdateVersion == 26101018) return
        // New user only when no check was recorded and no login id is stored. Example: a fresh
        // install reads 0 and "" and gets true; an install that already stored an older nonzero
        // constant, or one with a saved login id, gets false.
        if (lastCheckedUpdateVersion == 0 && lastLoginId == "") {
            _servicePreferences.setBoolean("is_new_user", true)
        } else {
            _servicePreferences.setBoolean("is_new_user", false)
        }
        // Reads the flag back through its delegated property and publishes it on the state flow
        // behind isNewUserFlow.
        isNewUserStateFlow.value = isNewUserValue
        Timber.d("lastCheckedUpdateVersion: $lastCheckedUpdateVersion, currentVer: 26101018, isNewUser: ${isNewUserStateFlow.value}")
        // Recorded last, so if an earlier step throws, the check runs again on the next init.
        lastCheckedUpdateVersion = 26101018
    }

    private fun buildDailyFreePromotionKey(contentsNo: Int): String {
        // Example: contentsNo 42 gives "42_daily_free_promotion_pop_up", so each content gets its
        // own flag in the service file.
        return "${contentsNo}_daily_free_promotion_pop_up"
    }

    /**
     * Per-user keys kept in the shared service file, unlike the right-contents sync values, which
     * go to a per-user file.
     */
    private fun buildViewerScrapSyncTimeKey(userId: String) = "viewer_scrap_sync_last_update_time_$userId"

    private fun buildViewerScrapSyncSequenceKey(userId: String) = "viewer_scrap_sync_last_update_sequence_$userId"

    /**
     * The file name must match the one clearUserPreferences clears, or cleared data would survive.
     */
    private fun userPreferences(context: Context, userId: String): SharedPreferences? {
        return context.getSharedPreferences("series_android_user_$userId", Context.MODE_PRIVATE)
    }

    fun clearTermsAgreement() {
        // Resets the keys saveTermsAgreement writes, in one batch; user_sex is removed rather than
        // blanked and the agreement time goes back to -1. The writes go straight to the editor,
        // not through isAgreeTerms or isAgree3rdNBT, so their lambdas are not invoked here.
        _servicePreferences.edit()
            .putBoolean("terms_agreement_state", false)
            .putBoolean("agree_adult_appointed", false)
            .putBoolean("agree_adult_self", false)
            .putBoolean("is_agree_3rd_cookie_term", false)
            .putLong("term_agreement_expire_time", 0L)
            .putString("agreementAdultAppointedDateString", "")
            .putString("appAgreeTermUrl", "")
            .putString("appAgreeAdultSelfUrl", "")
            .putString("appAgreeAdultAppointedUrl", "")
            .putString("3rd_cookie_term_url", "")
            .remove("user_sex")
            .putBoolean("is_rejoin_member", false)
            .putBoolean("is_withdrawal_member", false)
            .putLong("webtoon_internal_agree_datetime", -1L)
            .apply()
    }

    fun clearLoginInfo() {
        // Blanks the login id and birthday, clears the device hash, calls
        // TermsAgreementHolderImpl.reset, then sets isAgreeTerms through its property so the terms
        // flow sees false. It does not call clearTermsAgreement, and the once-logged-in flag keeps
        // its value.
        saveLoginInfo(null, null)
        setRegisterDeviceIdHash(null)
        TermsAgreementHolderImpl.reset()
        isAgreeTerms = false
        isNewUserStateFlow.tryEmit(false)
    }

    fun saveTermsAgreement(termsAgreement: TermsAgreement) {
        // Stores one TermsAgreement as a batch of keys. The expire time is the server clock plus
        // cacheExpireSecs in milliseconds, e.g. 3600 secs gives now + 3,600,000; multiplying by
        // 1000L makes the product a Long. A null adult-appointed date is stored as "" and a null
        // internal agree time as -1.
        _servicePreferences.edit()
            .putBoolean("terms_agreement_state", termsAgreement.agreeTerm)
            .putBoolean("agree_adult_appointed", termsAgreement.agreeAdultAppointed)
            .putBoolean("agree_adult_self", termsAgreement.agreeAdultSelf)
            .putBoolean("is_agree_3rd_cookie_term", termsAgreement.nbtAgree3rd)
            .putLong(
                "term_agreement_expire_time",
                termsAgreement.cacheExpireSecs * 1000L + ServerTimeManager.getCurrentTimeMillis()
            )
            .putString("agreementAdultAppointedDateString", termsAgreement.agreeAdultAppointedDate ?: "")
            .putString("appAgreeTermUrl", termsAgreement.appUrls.termUrl)
            .putString("appAgreeAdultSelfUrl", termsAgreement.appUrls.adultSelfUrl)
            .putString("appAgreeAdultAppointedUrl", termsAgreement.appUrls.adultAppointedUrl)
            .putString("3rd_cookie_term_url", termsAgreement.appUrls.external3rdUrl)
            .putString("user_sex", termsAgreement.userSex)
            .putBoolean("is_rejoin_member", termsAgreement.rejoinMember)
            .putBoolean("is_withdrawal_member", termsAgreement.withdrawalMember)
            .putLong("webtoon_internal_agree_datetime", termsAgreement.webtoonInternalAgreeTimeMillis ?: -1L)
            .apply()
    }

    fun saveLoginInfo(naverId: String?, birthDay: String?) {
        // Null values are stored as empty strings, which birthDay and lastLoginId read back as "".
        _servicePreferences.edit()
            .putString("naver_id", naverId ?: "")
            .putString("birthDay", birthDay ?: "")
            .apply()
    }

    fun setRegisteredPushToken(pushToken: String?) {
        Timber.tag("push")
        Timber.d("Preferences.setRegisteredPushToken $pushToken")
        // Stored in the settings file, unlike most account values, and read through pushToken.
        pushTokenValue = pushToken
    }

    fun getRegisterDeviceIdHash(): String {
        // Empty string when no hash is stored.
        return registerDeviceIdHashValue ?: ""
    }

    fun setRegisterDeviceIdHash(id: String?) {
        registerDeviceIdHashValue = id
    }

    fun getOldRegisterDeviceId(): String {
        return oldRegisterDeviceIdValue ?: ""
    }

    fun clearOldRegisterDeviceId() {
        oldRegisterDeviceIdValue = null
    }

    fun removeDeviceId() {
        val editor = _servicePreferences.edit()
        editor.remove("device_id")
        editor.apply()
    }

    fun setAppWidgetAlpha(alpha: Float) {
        appWidgetAlphaValue = alpha
    }

    fun getAppWidgetAlpha(): Float {
        return appWidgetAlphaValue
    }

    fun setAppWidgetThemeWhite(isThemeWhite: Boolean) {
        appWidgetThemeValue = isThemeWhite
    }

    fun isAppWidgetThemeWhite(): Boolean {
        return appWidgetThemeValue
    }

    fun getCookieOvenSettings(): CookieOvenSettingsResponse? {
        return _servicePreferences.getObject("cookie_oven_settings", CookieOvenSettingsResponse::class.java)
    }

    override fun setCookieOvenSettings(response: CookieOvenSettingsResponse?) {
        _servicePreferences.setObject("cookie_oven_settings", response)
    }

    /**
     * LiveData over the service file from PreferencesSources, with null as the default; the key
     * matches the one used by getCookieOvenSettings and setCookieOvenSettings.
     */
    override fun getCookieOvenSettingsLiveData() =
        preferencesSources.getJsonSharedPreference("cookie_oven_settings", null, CookieOvenSettingsResponse::class.java)

    /**
     * Observes the key written by cookieOvenTooltipVisibility, with the same default of true.
     */
    override fun getCookieOvenVisibilityLiveData() =
        preferencesSources.getBooleanSharedPreference("cookie_oven_visibility", true)

    override fun getDeleteExpiredContentsLiveData() =
        settingPreferencesSources.getBooleanSharedPreference("delete_expired_contents", true)

    fun getAutoDownloadAfterPurchaseLiveData() =
        settingPreferencesSources.getBooleanSharedPreference("auto_download_after_purchase", true)

    /**
     * Converts the LiveData to a Flow with asFlow; the default is an empty
     * GetBusinessInfoResponse, as in the businessInfo getter.
     */
    override fun getBusinessInfoFlow() =
        preferencesSources.getJsonSharedPreference("business_info", GetBusinessInfoResponse(), GetBusinessInfoResponse::class.java)
            .asFlow()

    fun getScreenStyleFlow() =
        settingPreferencesSources.getStringSharedPreference("screen_style", "DEFAULT").asFlow()

    override fun getWebtoonTtsModelVersion(): String? {
        return webtoonTtsModelVersionValue
    }

    override fun setWebtoonTtsModelVersion(version: String) {
        webtoonTtsModelVersionValue = version
    }

    override fun clearWebtoonTtsModelVersion() {
        webtoonTtsModelVersionValue = null
    }

    override fun getWebtoonTtsModelFileName(): String? {
        return webtoonTtsModelFileNameValue
    }

    override fun setWebtoonTtsModelFileName(fileName: String) {
        webtoonTtsModelFileNameValue = fileName
    }

    override fun clearWebtoonTtsModelFileName() {
        webtoonTtsModelFileNameValue = null
    }

    /**
     * Removes both dictionary keys in one batch.
     */
    override fun clearWebtoonTtsDictionary() {
        val editor = _servicePreferences.edit()
        editor.remove("webtoon_tts_dictionary_version")
        editor.remove("webtoon_tts_dictionary_file_name")
        editor.apply()
    }

    /**
     * Observes the key written by setWebtoonTtsModelVersion and cleared by
     * clearWebtoonTtsModelVersion, with null as the default.
     */
    override fun listenWebtoonTTSModelVersion() =
        _servicePreferences.getFlowByType<String?>("webtoon_tts_model_version", null)

    override fun setEventPushAgreeDate(timestamp: Long?) {
        // Null is stored as 0, the same value the property reads when the key is absent.
        eventPushAgreeDateValue = timestamp ?: 0L
    }

    override fun setEventPushAtNightAgreeDate(timestamp: Long?) {
        eventPushAtNightAgreeDateValue = timestamp ?: 0L
    }

    override fun getBirthYear(): Int {
        // Example: "1990-05-01" gives 1990; an empty or malformed birthday makes toInt throw,
        // which runCatching turns into 0.
        return runCatching { birthDay.split("-").firstOrNull()?.toInt() ?: 0 }.getOrDefault(0)
    }

    override fun isDailyFreePromotionPopUpVisible(contentsNo: Int): Boolean {
        // Each content's popup is visible until a flag for its number has been stored.
        return _servicePreferences.getBoolean(buildDailyFreePromotionKey(contentsNo), true)
    }

    override fun setDailyFreePromotionPopUpVisible(contentsNo: Int, isVisible: Boolean) {
        _servicePreferences.edit().putBoolean(buildDailyFreePromotionKey(contentsNo), isVisible).apply()
    }

    override fun addDontShowAgainPopup(bannerSequence: Int) {
        // Sequences are stored as strings in a set, so adding the same banner twice keeps one
        // entry; the whole set is then written back under its key.
        dontShowAgainPopupSet?.add(bannerSequence.toString())
        _servicePreferences.edit().remove("dont_show_again_popup_list").apply()
        _servicePreferences.edit().putStringSet("dont_show_again_popup_list", dontShowAgainPopupSet).apply()
    }

    override fun clearDoNotShowEventPushPopupDate() {
        val editor = _servicePreferences.edit()
        editor.remove("do_not_show_event_push_popup_date")
        editor.apply()
    }

    override fun saveViewerScrapSyncPageParams(userId: String, time: Long, sequence: Long) {
        val editor = _servicePreferences.edit()
        // Both values are written in one batch under keys that carry the user id.
        editor.putLong(buildViewerScrapSyncTimeKey(userId), time)
        editor.putLong(buildViewerScrapSyncSequenceKey(userId), sequence)
        editor.apply()
    }

    override fun getViewerScrapSyncPageParams(userId: String): ViewerScrapSyncPageParams? {
        // -1 marks an absent key, and both values must be present; example: a saved time with no
        // saved sequence returns null. A stored value of -1 reads the same as absent.
        val lastUpdateTime = _servicePreferences.getLong(buildViewerScrapSyncTimeKey(userId), -1L)
            .takeIf { it != -1L }
        val lastUpdateSequence = _servicePreferences.getLong(buildViewerScrapSyncSequenceKey(userId), -1L)
            .takeIf { it != -1L }

        return if (lastUpdateTime != null && lastUpdateSequence != null) {
            ViewerScrapSyncPageParams(true, lastUpdateTime, lastUpdateSequence)
        } else {
            null
        }
    }

    override fun clearViewerScrapSyncPageParams(userID: String) {
        val editor = _servicePreferences.edit()
        // Uses the same key builders as saveViewerScrapSyncPageParams, so only that user's pair is
        // removed.
        editor.remove(buildViewerScrapSyncTimeKey(userID))
        editor.remove(buildViewerScrapSyncSequenceKey(userID))
        editor.apply()
    }

    override fun saveRightContentsLastSync(userId: String, lastSyncTime: Long, lastSyncSequence: Long) {
        // Writes to the per-user file rather than the service file, so clearUserPreferences wipes
        // these values.
        userPreferences(context, userId)?.let { preferences ->
            val editor = preferences.edit()
            editor.putLong("right_contents_last_sync", lastSyncTime)
            editor.putLong("right_contents_last_sync_sequence", lastSyncSequence)
            editor.apply()
        }
    }

    override fun getRightContentsLastSyncTime(userId: String): Long {
        // Values of 0 or below, and a missing file, all give 0.
        return userPreferences(context, userId)?.getLong("right_contents_last_sync", 0L)
            ?.takeIf { it > 0L } ?: 0L
    }

    override fun getRightContentsLastSyncSequence(userId: String): Long {
        return userPreferences(context, userId)?.getLong("right_contents_last_sync_sequence", 0L)
            ?.takeIf { it > 0L } ?: 0L
    }

    override fun getRightContentsLastSyncTimeFlow(userId: String) =
        (userPreferences(context, userId)?.getFlowByType("right_contents_last_sync", 0L) ?: emptyFlow())
            .filterNotNull()
            .distinctUntilChanged()

    override fun clearUserPreferences(userID: String) {
        // Same file name as userPreferences; clears every key in it, including the right-contents
        // sync values.
        context.getSharedPreferences("series_android_user_$userID", Context.MODE_PRIVATE)
            ?.run { edit().clear().apply() }
    }

    override fun listenConcernPush() =
        _servicePreferences.getFlowByType("is_concern_push", true)

    override fun listenConcernEventPush() =
        _servicePreferences.getFlowByType("is_concern_event_push", false)

    override fun listenEventPush() =
        _servicePreferences.getFlowByType("is_event_push", false)

    override fun getEventPushStream() =
        _servicePreferences.getFlowByType("is_event_push", false)

    override fun listenEventPushAtNight() =
        _servicePreferences.getFlowByType("is_event_push_at_night", false)

    override fun listenEventPushAgreeDate() =
        _servicePreferences.getFlowByType("event_push_agree_date", 0L)

    override fun getEventPushAtNightAgreeDate() =
        _servicePreferences.getFlowByType("event_push_at_night_agree_date", 0L)

    override val doNotShowEventPushPopupDateFlow
        get() = _servicePreferences.getFlowByType("do_not_show_event_push_popup_date", 0L)

    override fun getMobileDataUsageAlertSettingFlow() =
        _servicePreferences.getFlowByType("using_data_network", true)

    override fun listenRewardCookiePieceBalancePush() =
        _settingPreferences.getFlowByType("reward_cookie_piece_balance_push", false)

    override fun listenRewardCookiePieceMissionPush() =
        _settingPreferences.getFlowByType("reward_cookie_piece_mission_push", false)

    override fun listenRewardCookiePieceStreakPush() =
        _settingPreferences.getFlowByType("reward_cookie_piece_streak_push", false)

    override fun listenHourlyFreePush() =
        _settingPreferences.getFlowByType("hourly_free_push", false)

    override fun listenDailyFreePush(defaultValue: Boolean) =
        _settingPreferences.getFlowByType("daily_free_push", defaultValue)

    override fun listenAutoPassPush() =
        _settingPreferences.getFlowByType("auto_pass_push", true)

    override fun listenShowViewerStatusBar() =
        _settingPreferences.getFlowByType("viewer_statusbar_visible", false)

    override fun listenVideoAutoPlaySetting() =
        _settingPreferences.getFlowByType("video_auto_play_setting", "ALWAYS_ON")

    override fun listenExtinctionFreeCookiesPush() =
        _settingPreferences.getFlowByType("is_event_push_extinction_free_cookie", false)
}
