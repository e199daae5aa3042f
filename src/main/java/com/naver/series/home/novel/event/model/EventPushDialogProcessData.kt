/*
 * Pairs the event-push dialogs to show with an optional agree-date value, null by default.
 */
package com.naver.series.home.novel.event.model

data class EventPushDialogProcessData(
    val dialogListToShow: List<EventPushDialogType>,
    val eventPushAgreeDate: Long? = null,
)
