/*
 * Body of the receive-gift reply, with a generated Moshi adapter; endDate may be null, and
 * issueCount and useType are required.
 */
package com.naver.series.freebox.giftbox

import androidx.annotation.Keep
import com.naver.series.end.constants.UseType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReceiveGiftBoxResponse (
    var endDate: Long?,
    val issueCount: Int,
    val useType: UseType
)
