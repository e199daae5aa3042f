/*
 * Holds one gift box content entry decoded by kotlinx.serialization: the content's number, title
 * and thumbnail, plus its free-ticket sequence, issue count and issued flag.
 */
package com.naver.series.data.model.freebox.giftbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default and none is nullable, so decoding fails if the JSON omits any key or
 * sends null for one.
 */
@Serializable
data class GiftBoxContentsResponse(
    @SerialName("contentsNo") val contentsNo: Int,
    @SerialName("serviceType") val serviceType: String,
    @SerialName("title") val title: String,
    @SerialName("thumbnailUrl") val thumbnailUrl: String,
    @SerialName("useType") val useType: String,
    @SerialName("contentsFreeTicketSequence") val contentsFreeTicketSequence: Long,
    @SerialName("issueCount") val issueCount: Int,
    @SerialName("issued") val issued: Boolean
)
