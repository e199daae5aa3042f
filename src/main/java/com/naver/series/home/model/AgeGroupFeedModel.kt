/*
 * Holds a feed section's contents, its title and optional recommendation info, as read from JSON.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AgeGroupFeedModel(
    val data: List<ContentsVO>,
    val title: String,
    val recommendInfo: AgeGroupFeedRecommendInfo?
)
