/*
 * Describes a discounted bundle of an original contents, with pass counts, discount rate,
 * composition text, optional type, end date and notices, and purchase state.
 */
package com.naver.series.domain.model.contentshome

data class EndBundle(
    val originalContentsNo: Int,
    val originalContentsTitle: String,
    val discountPassCount: Int,
    val needPassCount: Int,
    val discountRate: Int,
    val composition: String,
    val bundleType: BundleType?,
    val endDateString: String?,
    val bundleNoticesInfo: String?,
    val bundlePurchased: Boolean
)
