/*
 * Models a checkout's lifecycle as idle, in progress, or a finished success or failure, each
 * finished state tagged with the checkout process type.
 */
package com.naver.series.feature.purchase.multi.model

import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.model.purchase.CheckoutProcessType

sealed class CheckoutProcessState {
    data object Idle : CheckoutProcessState()
    data object InProgress : CheckoutProcessState()
    /**
     * Both event lists are nullable, so a success can carry no analytics events.
     */
    data class Success(
        val brazeEventList: List<BrazeEvent>?,
        val appsFlyerEventList: List<AppsFlyerEvent>?,
        val type: CheckoutProcessType
    ) : CheckoutProcessState()

    /**
     * cause defaults to null, so a failure can be reported without any exception.
     */
    data class Failure(
        val type: CheckoutProcessType,
        val cause: Throwable? = null,
    ) : CheckoutProcessState()
}
