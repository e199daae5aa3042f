/*
 * Extension functions on FirebaseAnalytics each build a Bundle and log one event. A companion
 * holds the event names, parameter keys and user-property keys used by these functions and by
 * AnalyticsEventManager. Event names are built at call time, as in "click_item_" plus a view name,
 * so each screen yields its own event. The companion's pushTrack logs through
 * FirebaseAnalytics.getInstance instead of a receiver.
 */
package com.naver.series.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.naver.series.common.analytics.firebase.FirebaseAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_CONTENTS_NO
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_DIRECTION
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_ITEM_POS
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_TITLE
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_VIEWER_FONT_FAMILY
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_VIEWER_FONT_SIZE
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_VIEWER_THEME
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_VOLUME_NO
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference

/**
 * The optional buildParam runs after position is put, so it can add keys or overwrite that entry.
 * With position 3 the bundle holds "position" = "3" as a string.
 */
fun FirebaseAnalytics.sendEventItemClick(viewName: String, position: Int? = null, buildParam: (Bundle.() -> Unit)? = null) {
    logEvent("click_item_$viewName", Bundle().apply {
        position?.let { putString(PARAM_ITEM_POS, "$it") }
        buildParam?.invoke(this)
    })
}

/**
 * Logs the font family, size and theme of the given viewer settings. themeType may be null, in
 * which case the theme key is put with a null value.
 */
fun FirebaseAnalytics.sendEventNovelView(contentsNo: Int, volumeNo: Int, settings: NovelViewerSettingsPreference) {
    logEvent("entrance_novel_viewer", Bundle().apply {
        putInt(PARAM_CONTENTS_NO, contentsNo)
        putInt(PARAM_VOLUME_NO, volumeNo)
        with(settings) {
            putString(PARAM_VIEWER_FONT_FAMILY, fontFamilyType.name)
            putFloat(PARAM_VIEWER_FONT_SIZE, fontSize)
            putString(PARAM_VIEWER_THEME, themeType?.name)
        }
    })
}

/**
 * Logs "view_item_" plus viewName with no parameters at all.
 */
fun FirebaseAnalytics.sendEventItemView(viewName: String) {
    logEvent("view_item_$viewName", null)
}

/**
 * Shares the "click_item_" prefix with sendEventItemClick but records a direction instead of a
 * position. A positive velocityX such as 800 gives "right", while zero or a negative value gives
 * "left".
 */
fun FirebaseAnalytics.sendEventHFling(viewName: String, velocityX: Int, buildParam: (Bundle.() -> Unit)? = null) {
    logEvent("click_item_$viewName", Bundle().apply {
        putString(PARAM_DIRECTION, (if (velocityX > 0) "right" else "left"))
        buildParam?.invoke(this)
    })
}

fun FirebaseAnalytics.sendEventClickTrackingPush(pushTitle: String, isHidden: Boolean) {
    // Below API level R nothing is logged; sendImpTrackingPush applies the same gate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        logEvent("click_tracking_push", Bundle().apply {
            putString(PARAM_TITLE, pushTitle)
            putString("content_type", (if (isHidden) "hidden" else "normal"))
        })
}

fun FirebaseAnalytics.sendImpTrackingPush(pushTitle: String, contentType: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        logEvent("imp_tracking_push", Bundle().apply {
            putString(PARAM_TITLE, pushTitle)
            putString("content_type", contentType)
        })
}

/**
 * Logs the given temp-file count as an int and the size as a long.
 */
fun FirebaseAnalytics.sendEventCalculateEPubTempFiles(count: Int, size: Long) {
    logEvent("calculate_epub_temp", Bundle().apply {
        putInt("temp_files", count)
        putLong("temp_size", size)
    })
}


/**
 * Always passes a bundle, which is empty when paramBuilder is null, unlike sendEventItemView,
 * which passes null.
 */
fun FirebaseAnalytics.logEventWithParams(eventName: String, paramBuilder: (Bundle.() -> Unit)? = null) {
    logEvent(eventName, Bundle().apply { paramBuilder?.invoke(this) })
}

class FirebaseAnalyticsHelper {
    companion object {
        /**
         * Prefix of the event names built by pushTrack.
         */
        const val PUSH_TRACK = "pushTrack"

        const val PARAM_TITLE = "title"
        const val PARAM_MESSAGE = "message"
        const val PARAM_SEQUENCE = "sequence"

        const val PARAM_ITEM_POS = "position"
        const val PARAM_DIRECTION = "direction"

        const val PARAM_CONTENTS_NO = "contentsNo"
        const val PARAM_VOLUME_NO = "volumeNo"
        const val PARAM_TOTAL_ITEM_COUNT = "total_item_count"
        const val PARAM_DELETED_ITEM_COUNT = "deleted_item_count"

        const val PARAM_VIEWER_FONT_FAMILY = "viewerFontFamily"
        const val PARAM_VIEWER_FONT_SIZE = "viewerFontSize"
        const val PARAM_VIEWER_THEME = "viewerTheme"

        /**
         * Keys for user properties rather than event parameters. USER_PROP_FONT_SIZE and
         * USER_PROP_THEME use the same strings as the matching PARAM_ keys.
         */
        const val USER_PROP_FONT_TYPE = "viewerFontType"
        const val USER_PROP_FONT_SIZE = "viewerFontSize"
        const val USER_PROP_THEME = "viewerTheme"
        const val USER_PROP_BENEFIT_PANEL = "benefitPanelType"
        const val USER_PROP_USE_EPUB_TEMP_CLEANER = "useEPubTempCleaner"

        /**
         * Keys used by AnalyticsEventManager, spelled with capitals unlike the camelCase keys
         * above.
         */
        const val PARAM_GENRE_ID = "Genre_ID"
        const val PARAM_EPISODE_NO = "Episode_no"
        const val PARAM_TITLE_ID = "Title_ID"
        const val PARAM_TYPE = "Type"
        const val PARAM_REVENUE = "Revenue"

        const val EVENT_CONTENTS_VIEW = "CV"
        const val EVENT_PURCHASE_COOKIE = "COOKIE_PURCHASE"
        const val EVENT_USE_COOKIE = "USE_COOKIE"
        const val EVENT_USE_TICKET = "USE_TICKET"

        /**
         * The event name is PUSH_TRACK, an underscore and the action's name. A null sequence is
         * logged as 0.
         */
        fun pushTrack(context: Context, action: FirebaseAction, title: String, message: String, sequence: Long?) {
            val b = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_MESSAGE, message)
                putLong(PARAM_SEQUENCE, sequence ?: 0L)
            }
            FirebaseAnalytics.getInstance(context).logEvent("${PUSH_TRACK}_${action.name}", b)
        }
    }
}
