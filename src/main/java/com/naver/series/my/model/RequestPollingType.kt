/*
 * Lists two request polling modes; @Keep preserves the enum during shrinking.
 */
package com.naver.series.my.model

import androidx.annotation.Keep

@Keep
enum class RequestPollingType {
    ASYNC,
    SYNC
}
