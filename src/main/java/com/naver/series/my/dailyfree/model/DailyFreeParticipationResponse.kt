/*
 * Holds one page of daily-free participation entries; hasMore implements PageAwareResponse and
 * defaults to true when omitted.
 */
package com.naver.series.my.dailyfree.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.data.model.network.shared.common.PageAwareResponse

@JsonClass(generateAdapter = true)
@Keep
data class DailyFreeParticipationResponse(
    val dailyFreeParticipationList: List<DailyFreeParticipationModel>?,
    override val hasMore: Boolean = true
): PageAwareResponse
