/*
 * A mutable discount-pass record whose fields are all nullable, so missing values stay null rather
 * than defaulting.
 */
package com.naver.series.domain.model.viewer.end

import com.naver.series.domain.model.common.UseType

data class DiscountInfo(
    var discountPassCount: Int?,
    var isUse: Boolean?,
    var purchaseVolumeCount: Int?,
    var useType: UseType?,
    var useCount: Int?,
    var userDiscountAvailable: Boolean?
)
