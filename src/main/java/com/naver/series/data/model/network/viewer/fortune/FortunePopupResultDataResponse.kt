/*
 * Holds the fortune popup's display data: a title, body, description, period, issue count and
 * target key, all non-null.
 */
package com.naver.series.data.model.network.viewer.fortune

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class FortunePopupResultDataResponse(
    val body: String,
    val description: String,
    val issueCount: Int,
    val period: String,
    val targetKey: String,
    val title: String
)
