/*
 * Holds one decoded network item for a content entry: identifiers, display text, genre, age
 * restriction, volume count, optional badges, a concern flag and optional string tracking pairs.
 */
package com.naver.series.data.model.freebox.hourlyfree

import com.naver.series.data.model.network.response.AgeRestrictionTypeV2Response
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding normally fails when any key is absent; only the nullable
 * ones accept null.
 */
@Serializable
data class HourlyFreeContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val genreNo: Int,
    val genreName: String,
    val displayAuthorName: String,
    val ageRestrictionTypeV2: AgeRestrictionTypeV2Response,
    val totalVolumeCount: Int,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val trackingInfo: Map<String, String>?
)
