/*
 * Every field is nullable, so each may be absent and readers must handle null.
 */
package com.naver.series.domain.model.contentshome

data class MultiPurchaseDiscountInfo (
        val discountPassCount: Int?,
        val isUse: Boolean?,
        val purchaseVolumeCount: Int?,
        val useType: String?,
        val useCount: Int?,
        val userDiscountAvailable: Boolean?
)
