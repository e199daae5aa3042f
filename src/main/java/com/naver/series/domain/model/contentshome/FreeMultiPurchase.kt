/*
 * Holds one volume's right start and end dates, its use type and optional Braze events.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.braze.BrazeEvent

data class FreeMultiPurchase(
        val rightEndDate: Long,
        val rightStartDate: Long,
        val useType: String,
        val volumeNo: Int,
        val brazeEventList: List<BrazeEvent>?
)
