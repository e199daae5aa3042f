/*
 * Serializable API result with a message and Braze event entries; that list defaults to null when
 * the response omits it.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import com.naver.series.data.model.braze.BrazeEventEntity
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RandomEventApiResult(
    val message: String,
    val brazeEventList: List<BrazeEventEntity>? = null
)
