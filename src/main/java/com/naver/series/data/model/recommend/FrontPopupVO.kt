/*
 * Serializable record of one popup banner: sequence, image URL, target type and value, exposure
 * start and end, plus optional tracking and log data.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class FrontPopupVO(
    val bannerSequence: Int,
    val bannerImageUrl: String,
    val targetType: String,
    val targetValue: String,
    val exposeStartDate: Long,
    val exposeEndDate: Long,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLogVO>?
)
