/*
 * Serializable purchase kinds, ticket or pass, kept from code shrinking.
 */
package com.naver.series.data.model.purchase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class PurchaseType {
    TICKET, PASS
}
