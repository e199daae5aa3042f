/*
 * Defines the closed set of states a cookie charge screen can be in, stored as the state field of
 * CookieChargeInfo. Steps that need no data are singleton objects. Steps that need data carry it:
 * a purchase with its product details, a validation result, purchases, tokens or counts. Because
 * the class is sealed, a when over it can be exhaustive, so adding a state makes every such when
 * handle it.
 */
package com.naver.series.cookie.charge.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.naver.series.cookie.model.CookieChargeValidationResult

/**
 * 쿠키 충전 UI 상태
 *
 * Note. 쿠키 구매 프로세스에 필요한 상태를 추가하거나 변경하려면 여기서 수정하시면 됩니다.
 */
sealed class CookieChargeUiState {
    // [START APP FLOW]
    object QueryProductDetailsRequired : CookieChargeUiState()
    object QueryPurchasesRequired : CookieChargeUiState()
    object TermsValidationRequired : CookieChargeUiState()
    object AgreeToAllTerms : CookieChargeUiState()
    object ShowBillingMethodChangesGuide : CookieChargeUiState()
    object CheckNotConsumedPurchaseRequired : CookieChargeUiState()
    /**
     * The Pair keeps the unconsumed purchase together with the ProductDetails it belongs to.
     */
    data class HandleNotConsumedPurchase(val purchaseWithProductDetail: Pair<Purchase, ProductDetails>) :
        CookieChargeUiState()

    object ShowBillingMethodChooser : CookieChargeUiState()
    object GoogleProductValidationRequired : CookieChargeUiState()
    data class HandleGoogleProductValidationResult(val result: CookieChargeValidationResult) :
        CookieChargeUiState()

    data class ReceiptValidationRequired(val purchaseList: List<Purchase>) : CookieChargeUiState()
    /**
     * Holds only purchase tokens, not Purchase objects.
     */
    data class ConsumeProductRequired(val purchaseTokenList: List<String>) : CookieChargeUiState()
    object SuccessAllPurchases : CookieChargeUiState()
    /**
     * Both counts are kept so a batch outcome can report successes and failures separately.
     */
    data class PartialSuccessPurchases(val successCount: Int, val failedCount: Int) : CookieChargeUiState()
    object FailedPurchase : CookieChargeUiState()
    data class FailedAllPurchases(val totalCount: Int) : CookieChargeUiState()
    object IllegalStateError : CookieChargeUiState()
    object UserCancelledError : CookieChargeUiState()
    object UserMismatchError : CookieChargeUiState()
    object GoogleRelatedError : CookieChargeUiState()
    object PlayStoreVersionError : CookieChargeUiState()
    // [END APP FLOW]
}
