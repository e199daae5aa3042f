/*
 * Model for an age-group feed: required content list and title, plus optional recommendation info.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeGroupFeedVO(
    val data: List<ContentsVO>,
    val title: String,
    val recommendInfo: AgeGroupFeedRecommendInfoVO?
)
