/*
 * Bundles the event push dialogs to show with an optional agree-date value.
 */
package com.naver.series.home.content.event.model

data class EventPushDialogProcessData(
    val dialogListToShow: List<EventPushDialogType>,
    val eventPushAgreeDate: Long? = null
)
