/*
 * Holds one benefit panel entry. Its config and target must be non-null, while the title, type,
 * number and tracking map may be null.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BenefitPanelItem(
    val benefitPanelTitle: String?,
    val benefitPanelType: String?,
    val benefitPanelNo: Long?,
    val benefitPanelConfig : BenefitPanelConfig,
    val benefitPanelTarget: BenefitPanelTarget,
    val trackingInfo: Map<String, String>?
)
