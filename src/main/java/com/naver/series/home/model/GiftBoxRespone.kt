/*
 * A gift box list with an issuable free ticket count, where hasMore defaults to false.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GiftBoxRespone(
    val giftBoxItemList: List<GiftBox>,
    val issuableFreeTicketCount: Int,
    val hasMore: Boolean = false
)
