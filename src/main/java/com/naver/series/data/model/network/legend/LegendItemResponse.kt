/*
 * Pairs a dataType string with a ContentsResponse; neither has a default, so kotlinx.serialization
 * needs both keys when it decodes this.
 */
package com.naver.series.data.model.network.legend

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LegendItemResponse(
    val dataType: String,
    val data: ContentsResponse,
)
