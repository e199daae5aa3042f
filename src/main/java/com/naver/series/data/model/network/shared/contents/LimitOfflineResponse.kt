package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Offline-use window of a right, in epoch milliseconds.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class LimitOfflineResponse(
    val startDate: Long,
    val endDate: Long,
)
