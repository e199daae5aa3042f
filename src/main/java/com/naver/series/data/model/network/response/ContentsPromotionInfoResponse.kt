/*
 * Serializable holder of a nullable description and a nullable promotion type string.
 */
package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ContentsPromotionInfoResponse(
    val description: String?,
    val contentsPromotionInfoType: String?
)
