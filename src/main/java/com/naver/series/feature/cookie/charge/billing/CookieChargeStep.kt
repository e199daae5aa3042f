/*
 * Models every step a cookie charge can reach, across Google Play billing, NaverPay and terms
 * agreement. Variants ending in Required ask for a next action, Handle variants carry a result
 * still to be processed, and the rest report success, failure or specific errors. Being sealed, a
 * when over these steps can be exhaustive without an else branch.
 */
package com.naver.series.feature.cookie.charge.billing

import com.android.billingclient.api.Purchase
import com.naver.series.common.billing.PurchaseQueryOrigin
import com.naver.series.domain.model.cookie.CookieChargeValidation

internal sealed interface CookieChargeStep {
    data object QueryPurchasesRequired : CookieChargeStep
    data class SuccessPurchase(val cookieCount: Int?) : CookieChargeStep

    data object GoogleProductValidationRequired : CookieChargeStep
    /**
     * Carries the purchases to validate along with where the query came from; queryReason is
     * nullable, so a step may have no PurchaseQueryReason.
     */
    data class GooglePurchaseValidationRequired(
        val purchaseList: List<Purchase>,
        val origin: PurchaseQueryOrigin,
        val queryReason: PurchaseQueryReason?
    ) : CookieChargeStep

    data class NaverPayTermsAgreeRequired(val naverPayAgreeUrl: String) : CookieChargeStep
    data object CookieTermsAgreeRequired : CookieChargeStep
    data class FailedPurchase(val message: CharSequence) : CookieChargeStep
    data object TermsValidationRequired : CookieChargeStep

    data class AlternativeBillingSelected(val externalTransactionToken: String?) : CookieChargeStep
    data class HandleGoogleProductValidationResult(
        val result: CookieChargeValidation
    ) : CookieChargeStep

    /**
     * failureCount is declared in the body, so it is left out of equals, hashCode and toString;
     * for example, totalCount 5 and successCount 3 give failureCount 2.
     */
    data class HandleGooglePurchaseValidationResult(
        val totalCount: Int,
        val successCount: Int,
        val abortCause: Throwable?
    ) : CookieChargeStep {
        // Number of purchases that were not validated successfully.
        val failureCount: Int = totalCount - successCount
    }

    data class HandleNaverPayUrl(val naverPayUrl: String) : CookieChargeStep
    data class HandleNaverPayProductValidationResult(
        val validationState: CookieChargeValidation.StateType?,
        val externalTransactionToken: String?,
    ) : CookieChargeStep

    data class Error(
        val message: String? = null
    ) : CookieChargeStep

    data class BlockedUserError(
        val message: String,
        val safetyMeasureUrl: String,
    ) : CookieChargeStep

    data class AlreadyBuySpecialPassError(
        val message: String?
    ) : CookieChargeStep
}
