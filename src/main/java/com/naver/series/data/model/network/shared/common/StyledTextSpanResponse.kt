/*
 * Holds one span of text, which is always present, with optional bold, ellipsis and color
 * settings.
 */
package com.naver.series.data.model.network.shared.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class StyledTextSpanResponse(
    val text: String,
    val bold: Boolean?,
    val ellipsis: Boolean?,
    val color: String?
)
