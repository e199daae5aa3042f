/*
 * Pairs optional push info with an optional Braze event list, which defaults to null when absent.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContentsPassEventResult(
    val pushInfo: ResultPushInfo?,
    val brazeEventList: List<MoshiBrazeEventEntity>? = null
)
