/*
 * A serializable page of LegendItemResponse entries plus a hasMore flag; @Keep stops shrinking
 * tools from removing or renaming it.
 */
package com.naver.series.data.model.network.legend

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LegendContentsListResponse(
    val contentsList: List<LegendItemResponse>,
    val hasMore: Boolean,
)
