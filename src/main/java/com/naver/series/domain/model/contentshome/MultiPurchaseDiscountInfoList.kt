package com.naver.series.domain.model.contentshome

/**
 * discountList elements are untyped and must be cast; the limits may be null.
 */
data class MultiPurchaseDiscountInfoList(
        val discountList: List<*>,
        val maxDiscountPassCount: Int?,
        val maxPurchaseVolumeCount:Int?,
        val volumeUnitName: String?
)
