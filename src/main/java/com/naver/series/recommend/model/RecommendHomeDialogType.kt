/*
 * Pairs each home dialog kind with a fixed fragment tag string.
 */
package com.naver.series.recommend.model

enum class RecommendHomeDialogType(val dialogFragmentTag: String) {
    EVENT_PUSH("event_push_dialog_fragment_tag"),
    OS_NOTIFICATION("os_notification_dialog_fragment_tag"),
    FRONT_POPUP("pop_up_dialog_fragment_tag")
}
