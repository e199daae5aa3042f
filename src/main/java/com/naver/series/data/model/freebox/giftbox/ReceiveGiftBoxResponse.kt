/*
 * Serializable record pairing an endDate, which may be null, with a non-null issueCount and
 * useType.
 */
package com.naver.series.data.model.freebox.giftbox

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveGiftBoxResponse(
    val endDate: Long?,
    val issueCount: Int,
    val useType: String
)
