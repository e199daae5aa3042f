/*
 * Immutable outcome of a bundle purchase: pass counts, purchase date and sequence, and optional
 * Braze and AppsFlyer event lists.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent

/**
 * Among the pass counts, only deficientPassCount may be null.
 */
data class BundlePurchaseResult(
        val contentsNo: Int,
        val deficientPassCount: Int?,
        val needPassCount: Int,
        val originalContentsNo: Int,
        val purchaseDate: Long,
        val purchaseSequence: Long,
        val usablePassCount: Int,
        val brazeEventList: List<BrazeEvent>?,
        val appsFlyerEventList: List<AppsFlyerEvent>?
)
