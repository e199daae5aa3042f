package com.naver.series.domain.model.event

/**
 * One line of an event page's notice section: its label and the text that goes with it.
 */
data class NoticeText(
    val label: String?,
    val description: String?,
)
