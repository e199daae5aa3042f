/*
 * Two-value enum, TICKET or PASS, kept intact by @Keep during shrinking.
 */
package com.naver.series.right.model

import androidx.annotation.Keep

@Keep
enum class PurchaseType {
    TICKET, PASS
}
