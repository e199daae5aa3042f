/*
 * Serializable purchase state of a tier: purchasable, purchased or selection-limited.
 */
package com.naver.series.data.model.network.cookie

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class TierPurchaseStateResponse {
    PURCHASABLE,
    PURCHASED,
    SELECTION_LIMITED
}
