/*
 * Holds a title, a description and a list of recommended item-to-item contents together.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.recommend.AirsItemToItemContentsVO

@Keep
data class EndRecommendContents(
    val title: String,
    val description: String,
    val contentsList: List<AirsItemToItemContentsVO>
)
