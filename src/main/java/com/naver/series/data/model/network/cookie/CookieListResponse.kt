/*
 * Decodes a list of charge items plus a hasMore flag; absent fields fall back to empty and false.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

@Serializable
data class CookieListResponse(
    var contentsList: List<CookieChargeItemResponse> = listOf(),
    var hasMore: Boolean = false
) {
}
