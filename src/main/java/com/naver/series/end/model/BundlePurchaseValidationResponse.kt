/*
 * Holds a bundle purchase validation result; Moshi generates its adapter, and deficientCount is
 * the only property that accepts null.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.end.constants.UseType

@JsonClass(generateAdapter = true)
@Keep
data class BundlePurchaseValidationResponse(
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
