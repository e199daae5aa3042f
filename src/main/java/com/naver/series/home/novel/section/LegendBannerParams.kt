/*
 * Bundles the legend banner binding with the service type and optional home menu type that
 * LegendBannerViewHolder reads at construction.
 */
package com.naver.series.home.novel.section

import com.naver.series.databinding.SectionLegendBannerBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuType

data class LegendBannerParams(
    val binding: SectionLegendBannerBinding,
    val serviceType: ServiceType,
    val homeMenuType: HomeMenuType?
)
