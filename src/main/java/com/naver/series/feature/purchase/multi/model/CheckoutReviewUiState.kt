/*
 * Describes what the checkout review screen shows: a loading placeholder, the loaded validation
 * result with its purchase options, or an error holding the thrown exception.
 */
package com.naver.series.feature.purchase.multi.model

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseValidation

sealed interface CheckoutReviewUiState {
    data object Loading: CheckoutReviewUiState

    /**
     * isBuying and downloadAfterPurchaseOption are flags carried beside the validation result;
     * changing either means copying this Success.
     */
    data class Success(
        val contentsNo: Int,
        val validationResult: MultiPurchaseValidation,
        val serviceType: ServiceType,
        val multiPurchaseType: MultiPurchaseType,
        val isBuying: Boolean,
        val downloadAfterPurchaseOption: Boolean
    ): CheckoutReviewUiState

    data class Error(
        val throwable: Throwable
    ): CheckoutReviewUiState
}
