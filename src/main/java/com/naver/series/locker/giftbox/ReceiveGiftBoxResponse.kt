/*
 * Result of receiving a gift, parsed by Moshi; endDate may be absent or null.
 */
package com.naver.series.locker.giftbox

import com.naver.series.end.constants.UseType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveGiftBoxResponse(
        var endDate: Long?,
        val issueCount: Int,
        val useType: UseType
)
