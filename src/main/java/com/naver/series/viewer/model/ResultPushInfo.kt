/*
 * Holds an optional description, close flag and notification, each of which may be null.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ResultPushInfo(
        val description: String?,
        val close: Boolean?,
        val notification: NotificationItem?
)
