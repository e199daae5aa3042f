/*
 * Request body with optional nbooks and cfi strings, both defaulting to null.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class ViewPositionRequest(
    val nbooks: String? = null,
    val cfi: String? = null
)
