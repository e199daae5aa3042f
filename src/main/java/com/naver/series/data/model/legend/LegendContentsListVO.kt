/*
 * Serializable pairing of a LegendItemVO list with a hasMore boolean flag.
 */
package com.naver.series.data.model.legend

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LegendContentsListVO (
    val contentsList: List<LegendItemVO>,
    val hasMore: Boolean
)
