/*
 * Immutable record of hourly free ticket counts for comics and novels, with a description and a
 * remaining time.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HourlyFreePromotionModel(
    val comicTicketCount: Int,
    val comicTicketMaxCount: Int,
    val description: String,
    val novelTicketCount: Int,
    val novelTicketMaxCount: Int,
    val remainTime: Int
)
