/*
 * Carries a required selectType and contentsNo plus three optional fields, annotated so both Moshi
 * and kotlinx.serialization can build it.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class PostPromotionsContentsChurnParticipateResponse(
    val selectType: String,
    val contentsNo: Int,
    val issuedPassCount: Int?,
    val missionPassCount: Int?,
    val missionEndDate: String?,
)
