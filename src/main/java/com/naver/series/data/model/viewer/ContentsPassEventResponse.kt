/*
 * Response model with optional push info and a Braze event list that defaults to null.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.naver.series.data.model.braze.BrazeEventEntity
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ContentsPassEventResponse(
    val pushInfo: ResultPushInfoResponse?,
    val brazeEventList: List<BrazeEventEntity>? = null
)
