/*
 * One discount entry of a multi-purchase; every field is nullable, so readers must handle absent
 * values.
 */
package com.naver.series.domain.model.purchase

import com.naver.series.domain.model.common.UseType

data class MultiPurchaseDiscountDetail(
    val discountPassCount: Int?,
    val purchaseVolumeCount: Int?,
    val useCount: Int?,
    val useType: UseType?
)
