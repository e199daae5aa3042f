package com.naver.series.data.model.end

import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

/**
 * @property comicTicketCount Int
 * @property comicTicketMaxCount Int
 * @property description String
 * @property novelTicketCount Int
 * @property novelTicketMaxCount Int
 * @property remainTime Int
 */
@Serializable
@JsonClass(generateAdapter = true)
data class HourlyFreePromotionModelVO(
    val comicTicketCount: Int,
    val comicTicketMaxCount: Int,
    val description: String,
    val novelTicketCount: Int,
    val novelTicketMaxCount: Int,
    val remainTime: Int
)
