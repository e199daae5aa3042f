/*
 * Describes an auto-pass menu entry from a network response; every field is nullable and defaults
 * to null when absent from the JSON.
 */
package com.naver.series.data.model.network.recommend

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ApiAutoPassMenuResponse(
  val menuState: String? = null,

  val title: String? = null,

  val styledDescriptionList: List<StyledTextSpanResponse>? = null,

  val deeplink: String? = null,
)
