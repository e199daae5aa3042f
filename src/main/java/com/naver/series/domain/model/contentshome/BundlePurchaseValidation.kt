/*
 * Immutable figures for checking a bundle purchase: volume count and unit name, discount rate,
 * pass counts, use type and title.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

/**
 * Only deficientCount may be null.
 */
data class BundlePurchaseValidation(
        val volumeCount: Int,
        val contentsTitle: String,
        val deficientCount: Int?,
        val discountRate: Int,
        val usePassCount: Int,
        val purchasePassCount: Int,
        val usablePassCount: Int,
        val useType: UseType,
        val volumeUnitName: String
)
