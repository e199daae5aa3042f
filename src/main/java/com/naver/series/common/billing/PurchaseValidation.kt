package com.naver.series.common.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import com.naver.series.core.exception.GooglePurchaseObservationException

import timber.log.Timber

/**
 * 결제 콜백으로 받은 구매 목록을 검증하고 소비한다.
 *
 * 중단되면 PurchaseValidationAborted 이벤트를 발행하고, 소비할 항목이 없으면 경고 로그를 남긴다.
 *
 * @param purchases 검증 및 소비 대상 구매 목록.
 */
internal suspend fun validatePurchases(purchases: List<Purchase>, lifecycle: GoogleBillingLifecycle) {
    Timber.tag("GoogleBilling").d("결제 콜백 검증 시작: ${purchases.size}건")
    // The when is exhaustive, so a new processing result must get a branch here.
    when (val processingResult = lifecycle.processPurchases(purchases)) {
        PurchaseProcessingResult.Consumed -> {
            // 소비 완료
        }
        is PurchaseProcessingResult.Aborted -> {
            // Only an abort reaches subscribers, and its cause travels inside the event.
            lifecycle.emitEvent(
                GoogleBillingEvent.PurchaseValidationAborted(processingResult.cause)
            )
        }
        // Logged at WARN and emitted as no event, so subscribers never see this case.
        PurchaseProcessingResult.NoConfirmedItems -> {
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.NOTHING_TO_CONSUME,
                    "VALIDATE_RECEIPT",
                ),
            )
        }
    }
}
