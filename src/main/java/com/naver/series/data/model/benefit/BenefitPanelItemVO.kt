/*
 * Holds one benefit panel entry, grouping its config, target, tracking map and log list for JSON
 * mapping.
 */
package com.naver.series.data.model.benefit

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Config and target are non-null without defaults, so both serializers require them.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class BenefitPanelItemVO(
    val benefitPanelTitle: String?,
    val benefitPanelType: String?,
    val benefitPanelNo: Long?,
    val benefitPanelConfig: BenefitPanelConfigVO,
    val benefitPanelTarget: BenefitPanelTargetVO,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLogVO>?
)
