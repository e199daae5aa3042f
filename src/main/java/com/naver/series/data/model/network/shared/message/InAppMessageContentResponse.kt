/*
 * Holds one in-app message's fields as nullable values, readable through Moshi's generated adapter
 * or kotlinx.serialization, and kept from code shrinking.
 */
package com.naver.series.data.model.network.shared.message

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class InAppMessageContentResponse(
    val title: String?,
    val message: String?,
    val iconUrl: String?,
    val targetKey: String?,
    val targetType: String?,
    val userId: String?,
    val history: Boolean?
)
