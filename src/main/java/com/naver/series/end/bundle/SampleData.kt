/*
 * Pairs a volume number with an image URL string.
 */
package com.naver.series.end.bundle

data class SampleData(
    val volumeNo: Int,
    val imageUrl: String
)
