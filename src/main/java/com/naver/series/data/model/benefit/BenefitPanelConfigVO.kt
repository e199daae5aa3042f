/*
 * Holds one benefit panel's display settings as parsed data; type and image are the only
 * non-nullable fields, so neither may be null.
 */
package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Annotated for both kotlinx.serialization and Moshi's generated adapter, so either library can
 * parse it.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class BenefitPanelConfigVO(
    val badgeType: String?,
    val copyright: String?,
    val genre: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val textRemainPeriod: String?,
    val type: String,
    val image: List<BenefitPanelImageVO>,
    val eventButtonText: String?,
    val eventButtonColor: String?,
    val newBadge: Boolean?,
)
