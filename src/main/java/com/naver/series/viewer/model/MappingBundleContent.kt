/*
 * Pairs a required Int content number with a required title.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MappingBundleContent(
    val contentsNo: Int,
    val title: String
)
