/*
 * Kind of a purchase, decoded from the constant's name.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class PurchaseTypeResponse {
    TICKET, PASS
}
