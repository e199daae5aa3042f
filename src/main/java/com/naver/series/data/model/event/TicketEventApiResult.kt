/*
 * Serializable API result with an issue count, contents title and message, each required since
 * none has a default.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TicketEventApiResult(
    val issueCount: Int,
    val contentsTitle: String,
    val message: String,
)
