/*
 * Immutable value for one contents entry on a story tab, holding display text, thumbnail, service
 * type, age restriction and a concern flag.
 */
package com.naver.series.domain.model.contents.storytab

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Only saleVolumeCountDescription and integrationLogList may be null.
 */
data class StoryTabSubContents(
    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val displayAuthorName: String,
    val serviceType: ServiceType,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val ageRestriction: AgeRestriction,
    val integrationLogList: List<IntegrationLog>?
)
