/*
 * A recommendation "more" link descriptor, all four fields optional and null by default.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreInfoResponse(
  val deeplink: String? = null,
  val hasBridgePage: Boolean? = null,
  val hasMore: Boolean? = null,
  val serviceType: String? = null
)
