/*
 * Describes one page of daily-free participation entries for Moshi, and a missing hasMore key
 * takes the constructor default of true.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.common.PageAwareResponse
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DailyFreeParticipationResponse(
    val dailyFreeParticipationList: List<DailyFreeParticipationItemResponse>?,
    override val hasMore: Boolean = true
) : PageAwareResponse
