/*
 * Stores app settings and user state in SharedPreferences, with Gson helpers for values kept as
 * JSON text. SeriesPreferences needs init before any other use. init binds the default preferences
 * file for settings and a private service file for login, terms and URLs. Each file is wrapped in
 * PreferencesSources to give LiveData views. A third, per-user file is opened on demand for the
 * logged-in user. Most members are typed getters and setters over one key, and most setters write
 * with asynchronous apply; the terms and adult setters also update TermsAgreementHolder.
 */
package com.naver.series.common.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.naver.series.auth.SLoginManager
import com.naver.series.auth.terms.TermsAgreementHolder
import com.naver.series.auth.terms.model.TermsAgreement
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.domain.model.oven.CookieOvenSettings
import com.naver.series.extension.applyValue
import com.naver.series.extension.getBooleanOrNull
import com.naver.series.extension.putBooleanNullable
import com.naver.series.footer.BusinessInfo
import timber.log.Timber

/**
 * A missing key is read as an empty string before parsing. Any exception from Gson is logged under
 * the PREFERENCES tag, and the result is null.
 */
fun <T> SharedPreferences.fromJson(key: String, type: Class<T>): T? {
    return this.getString(key, "")
            ?.let {
                try {
                    Gson().fromJson(it, type)
                } catch (e: Exception) {
                    Timber.tag("PREFERENCES").w(e)
                    null
                }
            }
}

/**
 * Gson turns null into the text "null", so the first let swaps it back to a real null. putString
 * with null removes the key, so saving null deletes the entry. A failure is logged and nothing is
 * written.
 */
fun SharedPreferences.saveToJson(key: String, src: Any?) {
    try {
        Gson().toJson(src)
                .let { if (src == null) null else it }
                .let { edit().putString(key, it).apply() }
    } catch (e: Exception) {
        Timber.tag("PREFERENCES").w(e)
    }
}

object SeriesPreferences {

    /**
     * Kept so the per-user file can be opened later in getLoginUserPreferences.
     */
    private lateinit var context: Context

    /**
     * Fallback used when getString returns null for keys with a string default.
     */
    const val NONE = ""
    /**
     * Default preferences file; settingPreferencesSources gives LiveData over the same file.
     */
    private lateinit var settingPreference: SharedPreferences
    private lateinit var settingPreferencesSources: PreferencesSources
    /**
     * Private file named serviceName; preferencesSources gives LiveData over it.
     */
    private lateinit var servicePreferences: SharedPreferences
    private lateinit var preferencesSources: PreferencesSources

    private val serviceName = "series_android"
    /**
     * Per-user file names get this prefix. For example, user id abc gives the file
     * series_android_user_abc.
     */
    private val userPreferencePrefix = "${serviceName}_user_"

    private val ageKey = "age"
    private val yearOfBirthKey = "yearOfBirth"

    /**
     * Every lateinit field is assigned here. Reading any of them before this call throws
     * UninitializedPropertyAccessException. The removals below run on every init.
     */
    fun init(context: Context) {
        this.context = context
        settingPreference = PreferenceManager.getDefaultSharedPreferences(context)
        settingPreferencesSources = PreferencesSources(settingPreference)

        servicePreferences = context.getSharedPreferences(serviceName, Context.MODE_PRIVATE)
        preferencesSources = PreferencesSources(servicePreferences)

        // 더 이상 사용되지 않는 설정값
        settingPreference.edit().remove("delete_expired_contents_message_confirm").apply()

        // 더 이상 사용되지 않는 설정값
        servicePreferences.edit().remove("show_setting_download_storage_new").apply()
    }


    /**
     * When absent, this reads as "NONE". NONE is returned only if
     * getString yields null.
     */
    var booksMigrationState: String
        get() = servicePreferences.getString("BOOKS_MIGRATION", "NONE") ?: NONE
        set(value) {
            servicePreferences.edit().putString("BOOKS_MIGRATION", value).apply()
        }

    /**
     * Reads 0 when never stored.
     */
    var age: Int
        get() = servicePreferences.getInt(ageKey, 0)
        set(value) = servicePreferences.edit().putInt(ageKey, value).apply()

    /**
     * Read-only here; only setNaverUserInfo writes this key. It reads 0 when absent or when that
     * call got a null yob.
     */
    val yearOfBirth: Int
        get() = servicePreferences.getInt(yearOfBirthKey, 0)

    /**
     * 저장된 사용자의 성인 여부를 반환한다.
     */
    var isAdult: Boolean
        get() = servicePreferences.getBoolean("is_adult", false)
        set(value) = servicePreferences.edit().putBoolean("is_adult", value).apply()

    /**
     * The setter writes the key and then mirrors the value into TermsAgreementHolder.
     * setTermsPreference writes the same key without touching the holder.
     */
    var isAgreeAdultAppointed: Boolean
        get() = servicePreferences.getBoolean("agree_adult_appointed", false)
        set(value) {
            servicePreferences.edit().putBoolean("agree_adult_appointed", value).apply()
            TermsAgreementHolder.setAdultAppointedAgreement(value)
        }

    var appAgreeAdultAppointedUrl: String
        get() = servicePreferences.getString("appAgreeAdultAppointedUrl", NONE) ?: NONE
        set(value) = servicePreferences.edit().putString("appAgreeAdultAppointedUrl", value).apply()

    var agreementAdultAppointedDateString: String
        get() = servicePreferences.getString("agreementAdultAppointedDateString", NONE) ?: NONE
        set(value) = servicePreferences.edit().putString("agreementAdultAppointedDateString", value).apply()

    var isAgreeAdultSelf: Boolean
        get() = servicePreferences.getBoolean("agree_adult_self", false)
        set(value) {
            servicePreferences.edit().putBoolean("agree_adult_self", value).apply()
            TermsAgreementHolder.setAdultSelfAgreement(value)
        }


    var appAgreeAdultSelfUrl: String
        get() = servicePreferences.getString("appAgreeAdultSelfUrl", NONE)
                ?: NONE
        set(value) = servicePreferences.edit().putString("appAgreeAdultSelfUrl", value).apply()

    /**
     * Also written by setTermsPreference from nbt_agree_3rd.
     */
    var isAgree3rdNBT: Boolean
        get() = servicePreferences.getBoolean("is_agree_3rd_cookie_term", false)
        set(value) = servicePreferences.edit().putBoolean("is_agree_3rd_cookie_term", value).apply()

    var appAgreeExternal3rdUrl: String
        get() = servicePreferences.getString("3rd_cookie_term_url", NONE) ?: NONE
        set(value) = servicePreferences.edit().putString("3rd_cookie_term_url", value).apply()

    /**
     * 사용자가 웹툰회원의 모든 서비스 약관 동의 상태를 확인한다.
     */
    var isAgreeTerms: Boolean
        get() = servicePreferences.getBoolean("terms_agreement_state", false)
        set(value) {
            // Here the holder is updated before the write, the reverse order of the adult setters.
            TermsAgreementHolder.setTermsAgreement(value)
            servicePreferences.edit().putBoolean("terms_agreement_state", value).apply()
        }

    var appAgreeTermUrl: String
        get() = servicePreferences.getString("appAgreeTermUrl", NONE) ?: NONE
        set(value) = servicePreferences.edit().putString("appAgreeTermUrl", value).apply()

    var isShownEventPushAllowPopupDialog: Boolean
        get() = servicePreferences.getBoolean("show_event_push_allow_dialog", false)
        set(value) = servicePreferences.edit().putBoolean("show_event_push_allow_dialog", value).apply()

    /**
     * 로그인 사용자별로 저장되는 푸시 프로모션 노출 앱 버전
     */
    var pushPromotionDisplayAppVer: Int
        get() = getLoginUserPreferences(context)?.getInt("push_promotion_display_app_ver", 0) ?: 0
        set(value) {
            // 전달된 버전 코드를 저장한다.
            getLoginUserPreferences(context)?.edit()?.putInt("push_promotion_display_app_ver", value)?.apply()
        }

    /**
     * Null when absent; assigning null removes the key.
     */
    var latestAppVersion: String?
        get() = servicePreferences.getString("latest_ver", null)
        set(value) = servicePreferences.edit().putString("latest_ver", value).apply()

    var latestAppVersionName: String?
        get() = servicePreferences.getString("latest_ver_name", null)
        set(value) = servicePreferences.edit().putString("latest_ver_name", value).apply()

    var appUpdateUrl: String?
        get() = servicePreferences.getString("app_update_url", null)
        set(value) = servicePreferences.edit().putString("app_update_url", value).apply()

    /**
     * Writes an empty set rather than removing the key. The set held by pupupBlockList is cleared
     * as well.
     */
    fun resetExposureList() {
        servicePreferences.edit().putStringSet("dont_show_again_popup_list", emptySet()).apply()
        pupupBlockList?.clear()
    }

    var isShownEndSelectDownloadTutorial: Boolean
        get() = servicePreferences.getBoolean("tutorial_end_select_download_activity", false)
        set(value) = servicePreferences.edit().putBoolean("tutorial_end_select_download_activity", value).apply()

    /**
     * Same key and default (true) as autoDownloadAfterPurchase, so the observed and direct reads
     * agree before the first write.
     */
    fun autoDownloadAfterPurchaseEnabled(): LiveData<Boolean> = settingPreferencesSources.getBooleanSharedPreference("auto_download_after_purchase", true)

    var autoDownloadAfterPurchase: Boolean
        get() = settingPreference.getBoolean("auto_download_after_purchase", true)
        set(value) = settingPreference.edit().putBoolean("auto_download_after_purchase", value).apply()

    fun observeBenefitChatConfig(): LiveData<Boolean> = settingPreferencesSources.getBooleanSharedPreference("home_benefit_chat_enable", true)

    var homeBenefitChatConfig: Boolean
        get() = settingPreference.getBoolean("home_benefit_chat_enable", true)
        set(value) = settingPreference.applyValue("home_benefit_chat_enable", value)

    var eventPushExtinctionFreeCookies: Boolean
        get() = settingPreference.getBoolean("is_event_push_extinction_free_cookie", false)
        set(value) = settingPreference.edit().putBoolean("is_event_push_extinction_free_cookie", value).apply()


    /** 만료된 콘텐츠 자동 삭제 설정 */
    fun enableDeleteExpiredContents(): LiveData<Boolean> = settingPreferencesSources.getBooleanSharedPreference("delete_expired_contents", true)

    /**
     * Same key and default as the LiveData from enableDeleteExpiredContents().
     */
    var enableDeleteExpiredContents: Boolean
        get() = settingPreference.getBoolean("delete_expired_contents", true)
        set(value) = settingPreference.edit().putBoolean("delete_expired_contents", value).apply()


    /**
     * No default is applied here. dailyFreePushEnabledObservable takes its default from the caller
     * instead.
     */
    var dailyFreePushConfig: Boolean?
        get() = settingPreference.getBooleanOrNull("daily_free_push")
        set(value) = settingPreference.putBooleanNullable("daily_free_push", value)

    fun dailyFreePushEnabledObservable(dailyFreePushEnabledDefaultValue: Boolean): LiveData<Boolean> = settingPreferencesSources.getBooleanSharedPreference("daily_free_push", dailyFreePushEnabledDefaultValue)


    /**
     * A null read becomes true, which matches the default of autoPassPushConfigObservable.
     */
    var autoPassPushConfig: Boolean
        get() = settingPreference.getBooleanOrNull("auto_pass_push") ?: true
        set(value) = settingPreference.putBooleanNullable("auto_pass_push", value)

    fun autoPassPushConfigObservable(): LiveData<Boolean> = settingPreferencesSources.getBooleanSharedPreference("auto_pass_push", true)


    /**
     * The sequence is stored as decimal text; banner 15 becomes "15", which is the form isBlock
     * looks up.
     */
    fun addToBlockList(bannerSequence: Int) {
        pupupBlockList?.add(bannerSequence.toString())
        //remove() 없이 같은 Set 인스턴스를 다시 저장하면 변경된 내역이 반영되지 않음
        servicePreferences.edit().remove("dont_show_again_popup_list").apply()
        servicePreferences.edit().putStringSet("dont_show_again_popup_list", pupupBlockList).apply()
    }

    // 다시 보지 않기로 한 팝업 배너 번호 목록
    private val pupupBlockListLazy = lazy { servicePreferences.getStringSet("dont_show_again_popup_list", mutableSetOf()) }
    /**
     * Loaded from disk once, on first access, then reused for the object's lifetime. Later reads
     * see changes only when they are made through this same set.
     */
    val pupupBlockList: MutableSet<String>? get() = pupupBlockListLazy.value


    /**
     * Returns false when the set is null.
     */
    fun isBlock(bannerSequence: Int): Boolean {
        return pupupBlockList?.contains(bannerSequence.toString()) ?: false
    }


    var lastLoginId: String
        get() = servicePreferences.getString("naver_id", "") ?: ""
        set(value) = servicePreferences.edit().putString("naver_id", value).apply()


    /**
     * Epoch milliseconds computed in setTermsPreference; 0 when absent.
     */
    var termsAgreementExpireTime: Long
        get() = servicePreferences.getLong("term_agreement_expire_time", 0)
        set(value) = servicePreferences.edit().putLong("term_agreement_expire_time", value).apply()

    /**
     * Stored as JSON; assigning null deletes the key through saveToJson.
     */
    var cookieOvenSettings: CookieOvenSettings?
        get() = servicePreferences.fromJson("cookie_oven_settings", CookieOvenSettings::class.java)
        set(value) = servicePreferences.saveToJson("cookie_oven_settings", value)
    /**
     * LiveData view of the same JSON key, with null as its default.
     */
    val cookieOvenSettingsData: LiveData<CookieOvenSettings>
        get() = preferencesSources.getJsonSharedPreference("cookie_oven_settings", null, CookieOvenSettings::class.java)

    var cookieOvenTooltipVisibility: Boolean
        get() = servicePreferences.getBoolean("cookie_oven_visibility", true)
        set(isVisible) = servicePreferences.edit().putBoolean("cookie_oven_visibility", isVisible).apply()
    val cookieOvenTooltipVisibilityData: LiveData<Boolean>
        get() = preferencesSources.getBooleanSharedPreference("cookie_oven_visibility", true)

    /**
     * Reads an empty string when absent; clearUserInfo assigns null, which removes the key.
     */
    var registerDeviceId: String?
        get() = servicePreferences.getString("registed_device_id", "")
        set(id) = servicePreferences.edit().putString("registed_device_id", id).apply()

    /**
     * 위젯을 화이트 모드로 설정할 것인지 확인한다.
     */
    var appWidgetTheme: Boolean
        get() = settingPreference.getBoolean("appwidget_theme", true)
        set(isThemeWhite) = settingPreference.edit()
            .putBoolean("appwidget_theme", isThemeWhite)
            .apply()

    /**
     * 위젯의 투명도를 확인한다.
     */
    var appWidgetAlpha: Float
        get() = settingPreference.getFloat("appwidget_alpha", 1f)
        set(alpha) = settingPreference.edit()
            .putFloat("appwidget_alpha", alpha)
            .apply()

    var pushToken: String?
        get() = settingPreference.getString("push_token", null)
        set(pushToken) {
            Timber.tag("push")
            Timber.d("Preferences.setRegisteredPushToken")
            // Unlike the other setters, commit writes synchronously; its boolean result is
            // ignored. Timber.tag applies only to the next log call.
            settingPreference.edit().putString("push_token", pushToken).commit()
        }

    var isConcernPush: Boolean
        get() = servicePreferences.getBoolean("is_concern_push", true)
        set(value) = servicePreferences.edit().putBoolean("is_concern_push", value).apply()

    var isConcernEventPush: Boolean?
        get() = servicePreferences.getBooleanOrNull("is_concern_event_push")
        set(value) = servicePreferences.putBooleanNullable("is_concern_event_push", value)

    var isEventPush: Boolean
        get() = servicePreferences.getBoolean("is_event_push", false)
        set(value) = servicePreferences.edit().putBoolean("is_event_push", value).apply()

    var isEventPushAtNight: Boolean
        get() = servicePreferences.getBoolean("is_event_push_at_night", false)
        set(value) = servicePreferences.edit().putBoolean("is_event_push_at_night", value).apply()

    /**
     * The default of 0L matches what setEventPushAgreeDate stores for a null timestamp.
     */
    val eventPushAgreeDate: LiveData<Long>
        get() = preferencesSources.getLongSharedPreference("event_push_agree_date", 0L)

    fun setEventPushAgreeDate(timestamp: Long?) {
        servicePreferences.edit().putLong("event_push_agree_date", timestamp ?: 0L).apply()
    }

    var isUsingDataNetwork: Boolean
        get() = servicePreferences.getBoolean("using_data_network", true)
        set(value) = servicePreferences.edit().putBoolean("using_data_network", value).apply()


    /**
     * Writes the key directly, so TermsAgreementHolder is not updated, unlike the isAgreeTerms
     * setter.
     */
    fun resetLoginState() {
        servicePreferences.edit().putBoolean("terms_agreement_state", false).apply()
    }

    var deviceId: String
        get() = servicePreferences.getString("device_id", "") ?: ""
        set(deviceId) {
            servicePreferences.edit().putString("device_id", deviceId).apply()
        }

    var nPayAgreeUrl: String
        get() = servicePreferences.getString("url_agree_npay", "") ?: ""
        set(url) = servicePreferences.edit().putString("url_agree_npay", url).apply()

    /**
     * The URL getters return a built-in default when the key is absent. The empty-string fallback
     * applies only if getString returns null.
     */
    var errorReportUrl: String
        get() = servicePreferences.getString("url_error_report", "https://help.example/support/contents/contentsView.nhn?contentsNo=7216&lang=ko") ?: ""
        set(url) = servicePreferences.edit().putString("url_error_report", url).apply()

    var customerCenterUrl: String
        get() = servicePreferences.getString("url_help_service", "https://help.example/support/service/main.nhn?serviceNo=5629&lang=ko") ?: ""
        set(url) = servicePreferences.edit().putString("url_help_service", url).apply()

    var privacyPolicyUrl: String
        get() = servicePreferences.getString("url_privacy_policy", "https://member.example/mobile/policies/privacy") ?: ""
        set(url) = servicePreferences.edit().putString("url_privacy_policy", url).apply()

    var webtoonMemberTermsUrl: String
        get() = servicePreferences.getString("url_webtoon_member_terms", "https://member.example/mobile/policies/terms") ?: ""
        set(url) = servicePreferences.edit().putString("url_webtoon_member_terms", url).apply()

    fun setHelpAlarmUrl(url: String) {
        servicePreferences.edit().putString("url_help_alarm", url).apply()
    }

    val alarmHelpUrl: String
        get() = servicePreferences.getString("url_help_alarm", "https://help.example/support/contents/contentsView.help?contentsNo=9201&lang=ko")
                ?: ""

    fun setCommentErrorReportUrl(commentErrorReportUrl: String) {
        servicePreferences.edit().putString("url_comment_report", commentErrorReportUrl).apply()
    }

    /**
     * Nullable: the getString result is passed through with no fallback.
     */
    val commentErrorReportUrl: String?
        get() = servicePreferences.getString("url_comment_report", "https://help.example/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629")

    /**
     * A null read falls back to the same default address as the absent-key case.
     */
    var youthPolicyUrl: String
        get() = servicePreferences.getString("url_youth_policy", "https://member.example/html/mobile_youthpolicy.html") ?: "https://member.example/html/mobile_youthpolicy.html"
        set(value) = servicePreferences.edit().putString("url_youth_policy", value).apply()

    var businessInfoUrl: String
        get() = servicePreferences.getString("url_business_info", "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000") ?: "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000"
        set(value) = servicePreferences.edit().putString("url_business_info", value).apply()

    /**
     * Reads from the per-user file. It is null when logged out, when never stored, or when the
     * stored value is 0 or less; a stored 0 gives null.
     */
    val rightContentsLastSyncTime: Long?
        get() = getLoginUserPreferences(context)?.getLong("right_contents_last_sync", 0L)?.takeIf { it > 0L }

    /**
     * Does nothing when no user is logged in.
     */
    fun setRightContentsLastSyncTime(lastSyncTime: Long) {
        getLoginUserPreferences(context)?.edit()?.putLong("right_contents_last_sync", lastSyncTime)?.apply()
    }

    /**
     * Returns null when logged out, so per-user getters fall back to their defaults and per-user
     * setters write nothing.
     */
    private fun getLoginUserPreferences(context: Context): SharedPreferences? {
        val userPreferenceName = if (SLoginManager.isLoggedIn()) {
            "$userPreferencePrefix${SLoginManager.getUserId()}"
        } else {
            null
        }
        return userPreferenceName?.let {
            context.getSharedPreferences(it, Context.MODE_PRIVATE)
        }
    }


    /**
     * Resets the stored id, adult flag, age and year of birth, and removes the registered device
     * id. Setting isAgreeTerms to false also reaches TermsAgreementHolder.
     */
    fun clearUserInfo() {
        setNaverUserInfo(null, null, 0, 0)
        registerDeviceId = null
        isAgreeTerms = false
    }

    /**
     * Writes all terms fields in one batched edit; a null agreement resets them to false, empty or
     * 0. The expiry is server time plus cache_expire_secs × 1000; 3600 s gives now + 3,600,000 ms.
     * TermsAgreementHolder is not updated.
     */
    fun setTermsPreference(termsAgreement: TermsAgreement?) {
        servicePreferences.edit()
            .putBoolean("terms_agreement_state", termsAgreement?.agree_term ?: false)
            .putBoolean("agree_adult_appointed", termsAgreement?.agree_adult_appointed ?: false)
            .putBoolean("agree_adult_self", termsAgreement?.agree_adult_self ?: false)
            .putBoolean("is_agree_3rd_cookie_term", termsAgreement?.nbt_agree_3rd ?: false)
            .putLong("term_agreement_expire_time", if (termsAgreement != null) ServerTimeManager.getCurrentTimeMillis() + (termsAgreement.cache_expire_secs * 1000L) else 0L)
            .putString("agreementAdultAppointedDateString", termsAgreement?.agree_adult_appointed_date ?: "")
            .putString("appAgreeTermUrl", termsAgreement?.app_urls?.app_agree_term_url ?: "")
            .putString("appAgreeAdultSelfUrl", termsAgreement?.app_urls?.app_agree_adult_self_url ?: "")
            .putString("appAgreeAdultAppointedUrl", termsAgreement?.app_urls?.app_agree_adult_appointed_url ?: "")
            .putString("3rd_cookie_term_url", termsAgreement?.app_urls?.app_agree_external_3rd_url ?: "")
            .apply()
    }

    /**
     * One batched edit; null arguments are stored as an empty string, false or 0.
     */
    fun setNaverUserInfo(naverId: String?, isAdult: Boolean?, age: Int, yob: Int?) {
        servicePreferences.edit().putString("naver_id", naverId ?: "")
            .putBoolean("is_adult", isAdult ?: false)
            .putInt(ageKey, age)
            .putInt(yearOfBirthKey, yob ?: 0)
            .apply()
    }

    /**
     * The key is per content, and it defaults to true, so the popup stays enabled until it is
     * disabled.
     */
    fun enableDailyFreePromotionPopUp(contentsNo: Int): Boolean = servicePreferences.getBoolean(getDailyFreePromotionKey(contentsNo), true)

    fun setEnableDailyFreePromotionPopUp(contentsNo: Int, enable: Boolean) {
        servicePreferences.edit().putBoolean(getDailyFreePromotionKey(contentsNo), enable).apply()
    }

    /**
     * For example, contentsNo 42 gives 42_daily_free_promotion_pop_up.
     */
    private fun getDailyFreePromotionKey(contentsNo: Int) = "${contentsNo}_daily_free_promotion_pop_up"

    var isCheckedViewerRecentReadCount: Boolean
        get() = servicePreferences.getBoolean("temp_viewer_read_count_check", false)
        set(isChecked) = servicePreferences.edit().putBoolean("temp_viewer_read_count_check", isChecked).apply()

    var latestViewNovel: Pair<Int, Int>?
        get() {
            val latestViewContents = servicePreferences.getString("latest_view_novel", "") ?: ""
            // "12_34" splits into ["12", "34"] and gives Pair(12, 34). An absent value reads "",
            // which splits into [""] of size 1 and gives null. Parts after the second are ignored.
            val latestViewInfoArray = latestViewContents.split("_")
            return when {
                latestViewInfoArray.size > 1 -> Pair(latestViewInfoArray[0].toInt(), latestViewInfoArray[1].toInt())
                else -> null
            }
        }
        set(value) {
            // Assigning null only logs a warning; the stored pair stays unchanged.
            when (value) {
                null -> Timber.w("Invalid view contents(latest_view_novel). $value")
                else -> servicePreferences.edit().putString("latest_view_novel", "${value.first}_${value.second}").apply()
            }
        }

    /**
     * LiveData view of the business_info JSON, defaulting to an empty BusinessInfo.
     */
    val businessInfo: LiveData<BusinessInfo>
        get() = preferencesSources.getJsonSharedPreference("business_info", BusinessInfo(), BusinessInfo::class.java)

    val businessInfoImmediately: BusinessInfo
        get() {
            // Reads synchronously from the service file instead of through LiveData.
            val businessInfoGetter = JsonValueGetter<BusinessInfo>(BusinessInfo(), BusinessInfo::class.java)
            // Falls back to a new BusinessInfo when the getter yields null.
            return businessInfoGetter.getValue(servicePreferences, "business_info") ?: BusinessInfo()
        }

    /**
     * Both businessInfo views read the JSON written here.
     */
    fun setBusinessInfo(info: BusinessInfo) {
        servicePreferences.saveToJson("business_info", info)
    }
}
