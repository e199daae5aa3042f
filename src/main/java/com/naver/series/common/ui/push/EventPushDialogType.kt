/*
 * Names the three dialogs this flow can show; the emitted list sets their order.
 */
package com.naver.series.common.ui.push

internal enum class EventPushDialogType {
    EVENT_PUSH_AGREE_COMPLETE_DIALOG,
    EVENT_PUSH_ALREADY_AGREED_DIALOG,
    DEVICE_OS_PUSH_DIALOG,
}
