package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.end.constants.UseType
import com.squareup.moshi.JsonClass

/**
 * The volume issued from a viewer-end recommend banner; every property is required.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ViewerEndRecommendBannerIssueResponse(
    val contentsNo: Int,
    val issueCount: Int,
    val title: String,
    val useType: UseType,
    val volumeUnitName: String,
    val displayVolumeName: String,
    val free: Boolean,
    val serviceType: String,
    val volumeNo: Int
)
