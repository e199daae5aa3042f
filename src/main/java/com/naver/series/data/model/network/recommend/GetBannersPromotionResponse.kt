/*
 * kotlinx.serialization decodes the banner promotion reply into this class, and both of its fields
 * may be null.
 */
package com.naver.series.data.model.network.recommend

import kotlinx.serialization.Serializable

/**
 * autoPassMenu has a default, so JSON without that key still decodes, but data has no default and
 * its key is required.
 */
@Serializable
data class GetBannersPromotionResponse(
    val data: ApiPromotionBannerResponse?,
    val autoPassMenu: ApiAutoPassMenuResponse? = null
)
