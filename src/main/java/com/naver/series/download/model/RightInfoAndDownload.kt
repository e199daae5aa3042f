/*
 * Pairs a Download record with right start and end dates.
 */
package com.naver.series.download.model

import androidx.annotation.Keep

@Keep
data class RightInfoAndDownload(
        var rightEndDate: Long,
        var rightStartDate: Long,
        val download: Download
)
