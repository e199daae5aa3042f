/*
 * Lists three use modes, BUY, LEND and NONE, serializable with kotlinx.serialization and kept
 * through code shrinking.
 */
package com.naver.series.data.model.purchase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class BuyType {
    BUY, LEND, NONE
}
