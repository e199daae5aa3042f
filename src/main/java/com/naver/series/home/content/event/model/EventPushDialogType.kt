/*
 * Lists the three kinds of event push dialog that can be shown.
 */
package com.naver.series.home.content.event.model

enum class EventPushDialogType {
    EVENT_PUSH_AGREE_COMPLETE_DIALOG,
    EVENT_PUSH_ALREADY_AGREED_DIALOG,
    DEVICE_OS_PUSH_DIALOG
}
