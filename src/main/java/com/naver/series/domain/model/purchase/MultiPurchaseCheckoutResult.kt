/*
 * Immutable result of a multi-item checkout: a hash key, Braze events grouped in details, and
 * AppsFlyer events.
 */
package com.naver.series.domain.model.purchase

import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent

data class MultiPurchaseCheckoutResult(
    val detailList: List<Detail>?,
    val hashKey: String?,
    val processType: CheckoutProcessType,
    val appsFlyerEventList: List<AppsFlyerEvent>?
) {
    data class Detail(
        val brazeEventList: List<BrazeEvent>?
    )
}
