/*
 * Holds a contents promotion's description and type, both possibly absent.
 */
package com.naver.series.data.model.network.home

import kotlinx.serialization.Serializable

@Serializable
data class ContentsPromotionInfoResponse(
    val description: String?,
    val contentsPromotionInfoType: String?
)
