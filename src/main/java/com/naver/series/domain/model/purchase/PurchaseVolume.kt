/*
 * Holds a volume's display name, right end date as Long, and nullable description.
 */
package com.naver.series.domain.model.purchase

data class PurchaseVolume(
    val displayVolumeName: String,
    val rightEndDate: Long,
    val volumeRightDescription: String?
)
