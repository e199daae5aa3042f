/*
 * Typed accessors over remote config keys. Each property or function reads one fixed key through
 * getString, getBoolean or getLong, so callers never spell key strings themselves. Only
 * trackingNotificationList does any parsing, turning a JSON value into a list of trimmed titles.
 */
package com.naver.series.extension

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.domain.model.badge.ServiceType
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * One day in seconds: 60 × 60 × 24 = 86400.
 */
val FETCH_INTERVAL_SECS = 60 * 60 * 24L

fun FirebaseRemoteConfig.getMultiPurchaseDueDateGuide(serviceType: String): String {
    // Any service type other than the NOVEL name, including unknown strings, reads the comic key.
    return if (serviceType == ServiceType.NOVEL.name)
        getString("multi_purchase_due_date_novel")
    else
        getString("multi_purchase_due_date_comic")
}

val FirebaseRemoteConfig.notificationContentType: String
    get() = getString("notification_content_type")

const val NOTIFICATION_CONTENT_TYPE_HIDDEN = "hidden"

val FirebaseRemoteConfig.trackingNotificationList: List<String>
    get() {
    // A new list is built on every property read, so each access parses the config value again.
    return mutableListOf<String>().let { list ->
        try {
            // Expects an object holding a title array, for example {"title":[" A ","B"]} yields
            // [A, B] after trimming.
            JSONObject(getString("tracking_notification_title")).also {jsonObject ->
                jsonObject.getJSONArray("title").also { jsonArray ->
                    repeat(jsonArray.length()) { index ->
                        list.add(jsonArray.getString(index).trim())
                    }
                }
            }
        } catch(e: Exception) {
            // On malformed JSON or a missing title array the error is logged and whatever was
            // collected so far, usually an empty list, is returned instead of throwing.
            Timber.tag("FirebaseRemoteConfig").e("json format of notification titles is wrong")
            Timber.tag("FirebaseRemoteConfig").e(e)
        }
        list
    }
}

val FirebaseRemoteConfig.benefitPanelType: String
    get() = getString("benefit_panel_type")

val FirebaseRemoteConfig.isAllowExternalWebLink: Boolean
    get() = getBoolean("allow_external_web_link")

/**
 * The key is built from both arguments, so screenName home and category comic read
 * rating_popup_enable_at_home_comic.
 */
fun FirebaseRemoteConfig.isRatingPopupEnable(screenName: String, category: String): Boolean =
    getBoolean("rating_popup_enable_at_${screenName}_$category")

/**
 * The value is stored as a long and toInt keeps only its low 32 bits.
 */
val FirebaseRemoteConfig.viewerComicScreenOrientationPhone: Int
    get() = getLong("viewer_comic_screen_orientation_phone").toInt()

val FirebaseRemoteConfig.viewerComicScreenOrientationTablet: Int
    get() = getLong("viewer_comic_screen_orientation_tablet").toInt()

val FirebaseRemoteConfig.viewerNovelScreenOrientationPhone: Int
    get() = getLong("viewer_novel_screen_orientation_phone").toInt()

val FirebaseRemoteConfig.viewerNovelScreenOrientationTablet: Int
    get() = getLong("viewer_novel_screen_orientation_tablet").toInt()

val FirebaseRemoteConfig.offlineLimitMessage: String
    get() = getString("offline_limit_message")

val FirebaseRemoteConfig.isEPubTempCleanerEnable: Boolean
    get() = getBoolean("epub_temp_cleaner_enable")

val FirebaseRemoteConfig.perfDisable: Boolean
    get() = getBoolean("perf_disable")

val FirebaseRemoteConfig.migrationRefusalRecommendSize: Int
    get() = getLong("migration_refusal_recommend_size").toInt()

val FirebaseRemoteConfig.isEnableOfflineLimit: Boolean
    get() = getBoolean("offline_limit_enable")

val FirebaseRemoteConfig.myAutoPassExposureConfig: String
    get() = getString("my_autopass_exposure_config")

val FirebaseRemoteConfig.debugUser: String
    get() = getString("debug_user")
