/*
 * Carries a sale end time and an issued flag for Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DailySpecialVO(
    val saleEndDate: Long,
    val issued: Boolean
)
