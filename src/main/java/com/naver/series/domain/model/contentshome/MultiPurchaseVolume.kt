/*
 * Describes one volume with its identity, display text, file size, ordering fields and dates.
 */
package com.naver.series.domain.model.contentshome

/**
 * Subtitle, expired-rights dates and the two pass counts may be null; the other fields may not.
 */
data class MultiPurchaseVolume(
        val contentsNo: Int,
        val volumeNo: Int,
        val thumbnail: String,
        val volumeName: String,
        val subtitle: String?,
        val expiredRightsStartDate: Long?,
        val expiredRightsEndDate: Long?,
        val fileSize: Long,
        val volumeIndex: Int,
        val volumeOrderNo: Int,
        val serviceDate: Long,
        val limitLatestVolume: Boolean,
        val buyPassCount: Int?,
        val lendPassCount: Int?,
        val consistentPrice: Boolean
)
