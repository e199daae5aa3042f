/*
 * Serializable record for one contents entry: number, title, thumbnail, author, service type, age
 * restriction and optional sales text and log list.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so default kotlinx decoding still expects their keys,
 * though they may hold null.
 */
@Serializable
data class EventLNBStoryTabSubContentsVO(
    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val displayAuthorName: String,
    val serviceType: String,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val integrationLogList: List<IntegrationLogVO>?
)
