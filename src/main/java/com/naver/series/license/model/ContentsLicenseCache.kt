/*
 * Holds one cached license result for a user's volume, with its optional dates and check time.
 */
package com.naver.series.license.model

import androidx.annotation.Keep

@Keep
data class ContentsLicenseCache(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val hasLicense: Boolean,
    var startDate: String?,
    var endDate: String?,
    val checkDate: Long
)
