/*
 * Result holder for kotlinx serialization. Only endDate is nullable and can be reassigned after
 * construction.
 */
package com.naver.series.data.model.freebox

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReceiveGiftBoxApiResult(
    var endDate: Long?, // 만료 날짜
    val issueCount: Int,
    val useType: String
)
