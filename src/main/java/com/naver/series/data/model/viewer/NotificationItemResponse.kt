/*
 * Holds one notification's title, message, icon, target, user and history flag, each nullable, and
 * carries both kotlinx.serialization and Moshi annotations.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class NotificationItemResponse(
    val title: String?,
    val message: String?,
    val iconUrl: String?,
    val targetKey: String?,
    val targetType: String?,
    val userId: String?,
    val history: Boolean?
)
