/*
 * Pairs a failed content volume, by its numbers, with the thrown error.
 */
package com.naver.series.download.ebook.model

import androidx.annotation.Keep

@Keep
data class ErrorModel(
    val contentsNo: Int,
    val volumeNo: Int,
    val exception: Throwable
)
