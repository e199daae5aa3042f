/*
 * Wraps the popup result data with an optional list of BrazeEventResponse, which becomes null when
 * the field is absent.
 */
package com.naver.series.data.model.network.viewer.fortune

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class FortunePopupResultResponse(
    val data: FortunePopupResultDataResponse,
    val brazeEventList: List<BrazeEventResponse>? = null
)
