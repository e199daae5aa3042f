/*
 * Serializable response pairing a list of gift box items with a count of issuable free tickets.
 */
package com.naver.series.data.model.freebox.giftbox

import kotlinx.serialization.Serializable

@Serializable
data class GiftBoxContentsListResponse(
    val giftBoxItemList : List<GiftBoxContentsResponse>,
    val issuableFreeTicketCount : Int,
)
