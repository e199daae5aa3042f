/*
 * Immutable record of nine required fields, readable by kotlinx.serialization and by a Moshi
 * adapter; none is nullable, so every field must be present in the input.
 */
package com.naver.series.data.model.end

import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class ViewerEndRecommendBannerIssueResponse(
        val contentsNo : Int,
        val issueCount : Int,
        val title : String,
        val useType : String,
        val volumeUnitName : String,
        val displayVolumeName : String,
        val free : Boolean,
        val serviceType : String,
        val volumeNo : Int
)
