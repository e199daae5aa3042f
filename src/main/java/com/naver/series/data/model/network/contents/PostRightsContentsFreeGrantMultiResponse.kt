/*
 * Holds a free-rights grant for one contents volume, parsed by a Moshi-generated adapter.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonClass

/**
 * Only brazeEventList may be absent from the JSON, and it is then left null.
 */
@JsonClass(generateAdapter = true)
data class PostRightsContentsFreeGrantMultiResponse(
    val rightEndDate: Long, //종료일
    val rightStartDate: Long, //시작일
    val useType: String,
    val volumeNo: Int,
    val brazeEventList: List<BrazeEventResponse>? = null
)
