/*
 * Item-to-item recommendation block. It holds three non-null texts and a contents list, all
 * required when parsed from JSON.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.naver.series.home.model.AirsItemToItemContents
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AirsItemToItemV2(
    val title: String,
    val description: String,
    val information: String,
    val contentsList: List<AirsItemToItemContents>
)
