/*
 * Holds a recommended item's identifiers; only itemId is required, and the other four fields may
 * be null.
 */
package com.naver.series.data.model.home

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RecommendInfoVO(
    val itemId: String,
    val itemType: String?,
    val sessionId: String?,
    val itemNo: String?,
    val airsBypass: String?
)
