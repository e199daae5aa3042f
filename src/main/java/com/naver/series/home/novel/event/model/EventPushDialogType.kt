/*
 * Lists the three event-push dialog kinds that the process data can request.
 */
package com.naver.series.home.novel.event.model

enum class EventPushDialogType {
    EVENT_PUSH_AGREE_COMPLETE_DIALOG,
    EVENT_PUSH_ALREADY_AGREED_DIALOG,
    DEVICE_OS_PUSH_DIALOG,
}
