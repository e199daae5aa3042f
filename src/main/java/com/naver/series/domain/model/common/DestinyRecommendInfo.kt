/*
 * Bundles a recommendation: nickname, two pass counts, the recommended contents and its first
 * volume.
 */
package com.naver.series.domain.model.common

import com.naver.series.domain.model.contents.Contents

data class DestinyRecommendInfo(
    val nickname: String,
    val issuedPassCount: Int,
    val missionPassCount: Int,
    val contents: Contents,
    val firstVolume: DestinyFirstVolume
)
