/*
 * Lists the home popup kinds, each carrying a tag string for its dialog fragment.
 */
package com.naver.series.feature.home.recommend.popup

enum class HomePopupType(val dialogFragmentTag: String) {
    EVENT_PUSH("event_push_dialog_fragment_tag"),
    OS_NOTIFICATION("os_notification_dialog_fragment_tag"),
    FRONT_BANNER("pop_up_dialog_fragment_tag"),
    ML_CRM("ml_crm_tag")
}
