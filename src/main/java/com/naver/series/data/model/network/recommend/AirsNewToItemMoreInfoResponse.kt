/*
 * Models a JSON object that holds a single required string, deepLink.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirsNewToItemMoreInfoResponse(
    val deepLink: String
)
