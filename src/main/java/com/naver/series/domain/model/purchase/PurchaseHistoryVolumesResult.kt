/*
 * Pairs one purchase history entry with the volumes it covers.
 */
package com.naver.series.domain.model.purchase

data class PurchaseHistoryVolumesResult constructor(
    val purchaseHistory: PurchaseHistory,
    val purchaseVolumeList: List<PurchaseVolume>
)
