/*
 * Start and end Long values, usable by kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class LimitOfflineVO(val startDate: Long, val endDate: Long)
