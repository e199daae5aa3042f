/*
 * Serializable payload of useType and volumeNoList only, without PostMultiPurchaseRequestBody's
 * integer token.
 */
package com.naver.series.data.model.network.purchase

import kotlinx.serialization.Serializable

@Serializable
data class PostMultiPurchaseValidateRequest(
    val useType: String,
    val volumeNoList: List<Int>
)
