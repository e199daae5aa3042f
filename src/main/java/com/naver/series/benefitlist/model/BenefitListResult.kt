/*
 * Moshi response with a preferred service type string and optional comic and novel benefit lists
 * that are empty when the keys are absent.
 */
package com.naver.series.benefitlist.model

import androidx.annotation.Keep
import com.naver.series.recommend.model.BenefitPanelItem
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BenefitListResult(
    val preferServiceType: String?,
    val comic: List<BenefitPanelItem>? = emptyList(),
    val novel: List<BenefitPanelItem>? = emptyList())
