/*
 * Holds a titled list of AgeGroupFeedModel items, where title must be non-null while itemList and
 * defaultGender may be null.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.naver.series.home.model.AgeGroupFeedModel
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContentsListForAgeGroup(
    val itemList: List<AgeGroupFeedModel>?,
    val title: String,
    val defaultGender: Boolean?
)
