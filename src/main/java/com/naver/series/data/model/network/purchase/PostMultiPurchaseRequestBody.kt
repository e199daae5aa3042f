/*
 * Serializable payload bundling useType, the volumeNoList numbers and an integer
 * multiPurchaseVerifyToken.
 */
package com.naver.series.data.model.network.purchase

import kotlinx.serialization.Serializable

@Serializable
data class PostMultiPurchaseRequestBody(
    val useType: String,
    val volumeNoList: List<Int>,
    val multiPurchaseVerifyToken: Int
)
