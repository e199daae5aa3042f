/*
 * Turns each Google Billing event into the next cookie charge state. map first picks a
 * CookieChargeStep by event type, handing query and consume results to the package's helper
 * functions. It then wraps that step in a fresh CookieChargeEvent when no charge exists, or in a
 * copy of the current one that keeps its product and counters. The pending query is cleared once
 * the new step answers it or ends the charge.
 */
package com.naver.series.feature.cookie.charge.billing

import android.content.Context
import com.naver.series.common.billing.GoogleBillingEvent
import com.naver.series.common.billing.observationError
import com.naver.series.common.billing.toLogString
import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.core.exception.GooglePurchaseObservationException
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

private const val TAG = "GoogleBilling"

/**
 * Google Billing 이벤트와 현재 충전 상태를 받아 쿠키 충전 플로우의 다음 단계로 매핑합니다.
 * 매핑할 단계가 없으면 null을 반환합니다.
 */
internal class CookieChargeEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
): MapperPair<GoogleBillingEvent, CookieChargeEvent?, CookieChargeEvent?> {

    override fun map(
        googleBillingEvent: GoogleBillingEvent,
        currentEvent: CookieChargeEvent?
    ): CookieChargeEvent? {

        Timber.tag(TAG).d("CookieChargeEventMapper.map() event=${googleBillingEvent.toLogString()}, currentStep=${currentEvent?.step}")

        // Connection, product detail and aborted validation events never move a charge forward, so
        // they yield null.
        val step = when (googleBillingEvent) {
            is GoogleBillingEvent.StartBillingClientConnection,
            is GoogleBillingEvent.CompleteQueryProductDetails,
            is GoogleBillingEvent.PurchaseValidationAborted -> null

            is GoogleBillingEvent.CompleteQueryPurchases -> mapQueryPurchasesStep(googleBillingEvent, currentEvent)
            is GoogleBillingEvent.CompleteConsumePurchases -> mapConsumePurchasesStep(googleBillingEvent, hasChargeInProgress = currentEvent != null)
            is GoogleBillingEvent.UserSelectedAlternativeBilling -> {
                // The alternative billing token is only used while a charge is in progress;
                // otherwise it is dropped.
                currentEvent?.let {
                    CookieChargeStep.AlternativeBillingSelected(googleBillingEvent.externalTransactionToken)
                }
            }

            is GoogleBillingEvent.Error -> {
                currentEvent?.let {
                    CookieChargeStep.Error(
                        context.getString(getErrorMessageResId(googleBillingEvent.throwable))
                    )
                } ?: run {
                    // With no charge in progress the error is reported as an observation rather
                    // than shown, and no state is emitted.
                    observationError(
                        observation = GooglePurchaseObservationException.Observation.ERROR_IGNORED_NO_CHARGE,
                        detail = "throwable=${googleBillingEvent.throwable::class.simpleName}: ${googleBillingEvent.throwable.message}",
                        duringReceiptValidation = false,
                    )
                    null
                }
            }
        }

        Timber.tag(TAG).d("CookieChargeEventMapper.map() 매핑 결과 step=$step")

        return when {
            step == null -> null
            // Only a non-empty query result can reach here without a current event, so the new
            // event starts with default counters.
            currentEvent == null -> CookieChargeEvent(step = step)
            else -> {
                val isQueryFinished = isTerminalOrHasPayload(step)
                Timber.tag(TAG).d("CookieChargeEventMapper.map() 조회 종료=$isQueryFinished, pendingQuery=${currentEvent.pendingQuery}")
                // For example, a GooglePurchaseValidationRequired with a queryReason clears
                // pendingQuery, while one from a PurchaseUpdate (queryReason null) keeps it, so
                // the awaited result can still be matched later.
                currentEvent.copy(
                    pendingQuery = if (isQueryFinished) null else currentEvent.pendingQuery,
                    step = step,
                )
            }
        }
    }
}
