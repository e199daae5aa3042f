/*
 * Holds one remind item's display data as an immutable value that either kotlinx.serialization or
 * a Moshi-generated adapter can read or write.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.network.response.AgeRestrictionTypeV2Response
import com.naver.series.data.model.network.response.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * With no per-field name overrides, each property name is its key for both serializers, so
 * renaming one changes both formats; displayAuthorName becomes an empty string when the input
 * omits it.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RemindItemVO(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeV2Response,
    val rightBottomBadgeList: List<String>?,
    val unreadVolumeCount: Int?,
    val integrationLogList: List<IntegrationLogResponse>?
)
