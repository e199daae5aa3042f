/*
 * Pairs a required contentsNo integer with a required title string, annotated for Moshi,
 * kotlinx.serialization and androidx Keep.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class MappingBundleContentResponse(
    val contentsNo: Int,
    val title: String
)
