/*
 * Holds the dialogs to show, in order, and the push agree date if one was returned.
 */
package com.naver.series.common.ui.push

internal data class EventPushDialogProcessData(
    val dialogListToShow: List<EventPushDialogType>,
    val eventPushAgreeDate: Long?
)
