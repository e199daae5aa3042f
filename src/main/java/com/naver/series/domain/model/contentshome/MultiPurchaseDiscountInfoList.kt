package com.naver.series.domain.model.contentshome

/**
 * The limits may be null.
 */
data class MultiPurchaseDiscountInfoList(
        val discountList: List<MultiPurchaseDiscountInfo>,
        val maxDiscountPassCount: Int?,
        val maxPurchaseVolumeCount:Int?,
        val volumeUnitName: String?
)
