/*
 * Holds one recommendation entry read from JSON: itemId is required, and the other four strings
 * may be null.
 */
package com.naver.series.data.model.recommend

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendInfo(
    val itemId: String,
    val itemType: String?,
    val sessionId: String?,
    val itemNo: String?,
    val airsBypass: String?
)
