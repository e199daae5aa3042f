/*
 * Carries one recommended banner issue for a contents volume, decoded from network JSON by
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.contents

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class PostRecommendBannerIssueResponse(
    val contentsNo: Int,
    val issueCount: Int,
    val title: String,
    val useType: String,
    val volumeUnitName: String,
    val displayVolumeName: String,
    val free: Boolean,
    val serviceType: String,
    val volumeNo: Int
)
