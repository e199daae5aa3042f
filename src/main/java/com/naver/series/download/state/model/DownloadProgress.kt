/*
 * Carries one volume's download progress as a whole-number percentage.
 */
package com.naver.series.download.state.model

import androidx.annotation.Keep

@Keep
data class DownloadProgress(
    val contentsNo: Int,
    val volumeNo: Int,
    val percentage: Int
)
