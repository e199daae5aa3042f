/*
 * Carries one content's churn selection type, with optional issued and mission pass counts and a
 * mission end date kept as raw text.
 */
package com.naver.series.domain.model.home

import com.naver.series.domain.model.recommend.ContentsChurn

data class ContentsChurnParticipate(
    val selectType: ContentsChurn.SelectType,
    val contentsNo: Int,
    val issuedPassCount: Int?,
    val missionPassCount: Int?,
    val missionEndDate: String?,
)
