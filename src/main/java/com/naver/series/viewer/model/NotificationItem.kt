/*
 * Holds one notification's text, icon URL, target and user fields. Every field is nullable, so any
 * of them may be absent.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.domain.model.contents.TargetType

@Keep
@JsonClass(generateAdapter = true)
data class NotificationItem(
    val title: String?,
    val message: String?,
    val iconUrl: String?,
    val targetKey: String?,
    val targetType: TargetType?,
    val userId: String?,
    val history: Boolean?
)
