/*
 * Response model whose three fields are all nullable, annotated for both kotlinx.serialization and
 * Moshi adapter generation.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ResultPushInfoResponse(
    val description: String?,
    val close: Boolean?,
    val notification: NotificationItemResponse?
)
