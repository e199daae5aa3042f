/*
 * Serializable record holding two non-null strings, a title and a message.
 */
package com.naver.series.data.model.freebox.hourlyfree

import kotlinx.serialization.Serializable

@Serializable
data class HourlyFreePushPopupMessageResponse(
    val title: String,
    val message: String,
)
