/*
 * Pairs one purchase history with its list of purchased volumes, as a JSON payload read and
 * written through Moshi.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.my.purchase.model.PurchaseHistory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistoryVolumesResult(
    val purchaseHistory: PurchaseHistory,
    val purchaseVolumeList: List<PurchaseVolume>
)
