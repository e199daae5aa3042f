/*
 * Declares an immutable serializable record for one content item, with its identifiers, display
 * strings, tracking data, age restriction and log list.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization needs every key in the input; nullable ones
 * may hold null but must still be present.
 */
@Serializable
data class EventLNBStoryTabMainContentsVO(
    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val serviceType: String,
    val displayAuthorName: String,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val trackingInfo: Map<String, String>?,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val integrationLogList: List<IntegrationLogVO>?
)
