/*
 * Deserializable page of reward cookie piece history entries, with hasNext and an optional
 * nextCursor for requesting the following page.
 */
package com.naver.series.data.model.network.reward

import kotlinx.serialization.Serializable

@Serializable
data class GetRewardCookiePieceHistoryResponse(
    val histories: List<History>,
    val hasNext: Boolean,
    val nextCursor: String? = null,
) {
    /**
     * Dates stay raw strings; only expireDate may be missing from input, defaulting to null.
     */
    @Serializable
    data class History(
        val type: String,
        val title: String,
        val pieceCount: Int,
        val registerDate: String,
        val expireDate: String? = null,
        val expired: Boolean,
        val id: String,
    )
}
