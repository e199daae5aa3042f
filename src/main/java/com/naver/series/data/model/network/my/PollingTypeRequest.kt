/*
 * Lists two request modes, ASYNC and SYNC, kept from shrinking by @Keep.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep

@Keep
enum class PollingTypeRequest {
    ASYNC,
    SYNC
}
