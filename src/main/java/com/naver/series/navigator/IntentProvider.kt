/*
 * Contract for a module that builds the Intent for one screen. Navigator finds implementations
 * through ServiceLoader and picks one by uniqueName.
 */
package com.naver.series.navigator

import android.content.Context
import android.content.Intent

interface IntentProvider {

    /**
     * Must be one UniqueName constant; providers sharing a value are all loaded, but Navigator
     * only uses the first one found.
     */
    val uniqueName: UniqueName

    /**
     * Only builds the Intent: Navigator.startActivity launches it, and callers such as
     * openContentsHome add extras before launching.
     */
    fun getIntent(context: Context): Intent

    /**
     * Keys under which Navigator groups providers; a constant with no registered provider makes
     * Navigator.getIntent throw IllegalStateException.
     */
    enum class UniqueName {
        ADVERTISE_IN_APP_WEB_VIEW,

        APP_INFO,

        AUTHOR_OTHER_WORKS,

        BENEFIT_LIST,

        BEST_LEAGUE,

        BRIDGE_COMIX_SERIES_ONLY,

        BRIDGE_CURATION,

        BRIDGE_ITEM_TO_ITEM,

        BRIDGE_NON_SERIAL,

        BRIDGE_URI,

        BRIDGE_USER_TO_ITEM,

        BUNDLE_CANCEL,

        BUNDLE_PURCHASE,

        COMIC_VIEWER,

        COMMENT,

        CONTENTS_FILE_STORAGE,

        CONTENTS_HOME,

        CONTENTS_INTRODUCTION,

        COOKIE_CANCEL,

        COOKIE_CHARGE,

        COOKIE_HISTORY,

        COOKIE_POLICY,

        COOKIE_REFUND,

        DAILY_FREE,

        DEVELOPER_MENU,

        DEVICE_MANAGEMENT,

        DOWNLOAD_LIST,

        ENTRANCE,

        EVENT_DETAIL,

        EVENT_PROGRESS_STATUS,

        FREE_MULTI_PURCHASE,

        GENRE_COLLECTION,

        IN_APP_BROWSER,

        LEGEND,

        MAIN,

        MEMO_EDITOR,

        MULTI_PURCHASE_DETAIL,

        MULTI_PURCHASE_REFUND,

        MULTI_PURCHASE_REFUND_DETAIL,

        MY,

        MY_COMMENT,

        NEW_CONTENTS,

        NOVEL_VIEWER,

        NPAYMENT,

        OPEN_SOURCE_LICENSE,

        PAID_MULTI_PURCHASE,

        PURCHASE_HISTORY,

        RANKING_BRIDGE,

        REWARD,

        REWARD_COOKIE_HISTORY,

        SAVED_NOTIFICATION,

        SETTING,

        SETTING_ALARM,

        SETTING_SCREEN_STYLE,

        TAG_CONTENTS,

        TERMS_AGREEMENT,

        TICKET,

        TICKET_DETAIL,

        TICKET_REFUND
    }
}
