package com.naver.series.domain.model.purchase
import com.naver.series.domain.model.contentshome.Volume

/**
 * Unlike PurchaseHistoryResult, both the history and its volume list are non-null here.
 */
data class PurchaseHistoryVolumesResult constructor(
    val purchaseHistory: PurchaseHistory,
    val purchaseVolumeList: List<Volume>
)
