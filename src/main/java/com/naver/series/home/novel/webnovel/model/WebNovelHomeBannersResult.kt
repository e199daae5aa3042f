/*
 * Holds a banner section's title, its Contents list and a background color string, all required.
 */
package com.naver.series.home.novel.webnovel.model

import androidx.annotation.Keep
import com.naver.series.home.model.Contents
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebNovelHomeBannersResult(
    val title: String,
    val contentsList: List<Contents>,
    val backgroundColor: String
)
