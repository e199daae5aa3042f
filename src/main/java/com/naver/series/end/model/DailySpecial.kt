/*
 * Holds saleEndDate and issued, mapped to JSON by DailySpecialJsonAdapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DailySpecial(
        val saleEndDate: Long,
        val issued: Boolean
)
