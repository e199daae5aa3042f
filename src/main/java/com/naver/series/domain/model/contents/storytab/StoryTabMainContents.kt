/*
 * Holds one contents entry: number, title, thumbnail, author, service type, age restriction and a
 * concern flag. Only the sales description, tracking map and log list may be null.
 */
package com.naver.series.domain.model.contents.storytab

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

data class StoryTabMainContents(
    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val serviceType: ServiceType,
    val displayAuthorName: String,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val trackingInfo: Map<String, String>?,
    val ageRestriction: AgeRestriction,
    val integrationLogList: List<IntegrationLog>?
)
