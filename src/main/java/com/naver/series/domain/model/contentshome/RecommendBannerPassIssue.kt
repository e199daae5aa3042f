/*
 * Immutable data describing a pass issue for a recommend banner, tied to one contents number and
 * one volume number.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

data class RecommendBannerPassIssue(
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
