/*
 * One benefit panel: an optional title, type and number, a required display config and target,
 * plus optional tracking map, integration logs and event info.
 */
package com.naver.series.domain.model.benefit

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventInfo

data class BenefitPanelItem(
    val benefitPanelTitle: String?,
    val benefitPanelType: String?,
    val benefitPanelNo: Long?,
    val benefitPanelConfig: BenefitPanelConfig,
    val benefitPanelTarget: BenefitPanelTarget,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLog>?,
    val eventInfo: EventInfo?
)
