/*
 * One label-description pair; both strings lack defaults, so a missing key fails decoding.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiNoticeTextData(
    val label: String,
    val description: String
)
