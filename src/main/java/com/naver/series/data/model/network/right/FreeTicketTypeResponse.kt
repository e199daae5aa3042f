/*
 * Names two free-ticket kinds; @Keep keeps the constant names intact for name-based serialization.
 */
package com.naver.series.data.model.network.right

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class FreeTicketTypeResponse {
    DAILY_ISSUE, HOURLY_FREE
}
