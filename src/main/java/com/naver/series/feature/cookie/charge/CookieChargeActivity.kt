package com.naver.series.feature.cookie.charge

import com.android.billingclient.api.Purchase
import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.feature.cookie.charge.billing.CookieChargeEvent
import com.naver.series.feature.cookie.charge.billing.CookieChargeStep
import com.naver.series.feature.cookie.charge.billing.PurchaseQueryReason

internal fun containsPurchasedState(purchaseList: List<Purchase>): Boolean {
    return purchaseList.any { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
    }
}

internal fun resolvePurchaseListAction(
    queryReason: PurchaseQueryReason?,
    googleProductId: String?,
    targets: List<Purchase>,
): PurchaseListAction {
    // A new payment needs both a reason and a product id, and only TIER_SELECT starts one.
    val canStartNewPayment = queryReason != null && googleProductId != null

    if (targets.isEmpty()) {
        return when (queryReason) {
            PurchaseQueryReason.TIER_SELECT -> {
                if (canStartNewPayment) {
                    PurchaseListAction.START_NEW_PAYMENT
                } else {
                    PurchaseListAction.FINISH_WITHOUT_TARGET
                }
            }

            PurchaseQueryReason.FAILURE_RETRY -> {
                // A retry that finds no purchases left is treated as already granted, not as a
                // failure.
                PurchaseListAction.TREAT_AS_ALREADY_GRANTED
            }

            null -> {
                PurchaseListAction.FINISH_WITHOUT_TARGET
            }
        }
    }

    // Validation is skipped only when every purchase is pending; one purchase in another state
    // sends the whole list to validation.
    val hasOnlyPending = targets.all { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PENDING
    }

    if (hasOnlyPending) {
        return PurchaseListAction.SHOW_PENDING_DIALOG
    }

    return PurchaseListAction.VALIDATE_TARGETS
}

internal fun resolveProductDetailsAction(
    cookieChargeEvent: UiEvent<CookieChargeEvent>?,
): ProductDetailsLoadedAction {
    val payload = cookieChargeEvent?.payload
    val step = payload?.step

    // A missing event dismisses and queries purchases again.
    if (cookieChargeEvent == null) {
        return ProductDetailsLoadedAction.DISMISS_AND_REQUERY
    }

    // Pending validation whose purchases contain none in the purchased state
    val shouldDismissWithoutRequery = step is CookieChargeStep.GooglePurchaseValidationRequired &&
        step.purchaseList.isNotEmpty() &&
        !containsPurchasedState(step.purchaseList)

    // An empty purchase list keeps loading instead of dismissing.
    return if (shouldDismissWithoutRequery) {
        ProductDetailsLoadedAction.DISMISS_ONLY
    } else {
        ProductDetailsLoadedAction.KEEP_LOADING
    }
}
