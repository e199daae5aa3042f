/*
 * Wraps the popup data with an optional Braze event list, which stays null when the JSON omits it.
 */
package com.naver.series.data.model.viewer.fortune

import androidx.annotation.Keep
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FortunePopupResultEntity(val data: FortunePopupDataEntity, val brazeEventList: List<BrazeEventEntity>? = null)
