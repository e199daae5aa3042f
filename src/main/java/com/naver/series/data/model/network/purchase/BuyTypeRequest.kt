/*
 * Purchase-type values serialized by kotlinx.serialization; @Keep stops code shrinking from
 * removing this enum.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class BuyTypeRequest {
    BUY,
    LEND,
    NONE,
}
