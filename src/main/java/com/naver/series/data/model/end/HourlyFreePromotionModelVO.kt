package com.naver.series.data.model.end

import serialization.Serializable
import moshi.JsonClass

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
