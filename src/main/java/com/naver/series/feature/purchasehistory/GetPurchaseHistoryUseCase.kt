/*
 * Forwards a request for a page of purchase history to the repository inside a coroutine use case
 * and returns the repository's result unchanged.
 */
package com.naver.series.feature.purchasehistory

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.purchase.PurchaseHistoryRepositoryImpl
import com.naver.series.domain.model.purchase.PurchaseHistoryResult
import javax.inject.Inject

class GetPurchaseHistoryUseCase @Inject constructor(
    private val purchaseHistoryRepo: PurchaseHistoryRepositoryImpl
) : CoroutineUseCase<GetPurchaseHistoryUseCase.Params, PurchaseHistoryResult>() {

    /**
     * The three Params fields go to loadMorePurchaseHistory in declared order, and a null
     * serviceType or contentsNo is passed on as it is.
     */
    override suspend fun execute(parameters: Params): PurchaseHistoryResult {
        return purchaseHistoryRepo.loadMorePurchaseHistory(
            parameters.serviceType,
            parameters.contentsNo,
            parameters.isInitialLoading
        )
    }

    data class Params(
        val serviceType: String?,
        val contentsNo: Int?,
        val isInitialLoading: Boolean
    )
}
