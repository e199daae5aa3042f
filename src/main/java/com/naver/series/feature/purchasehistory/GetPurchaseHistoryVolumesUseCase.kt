/*
 * Fetches the volume list behind one purchase record by passing Params to the repository's
 * getPurchaseHistoryVolumes inside a coroutine use case.
 */
package com.naver.series.feature.purchasehistory

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.purchase.PurchaseHistoryRepositoryImpl
import com.naver.series.domain.model.purchase.PurchaseHistoryVolumesResult
import javax.inject.Inject

class GetPurchaseHistoryVolumesUseCase @Inject constructor(
    private val repository: PurchaseHistoryRepositoryImpl
) : CoroutineUseCase<GetPurchaseHistoryVolumesUseCase.Params, PurchaseHistoryVolumesResult>() {

    override suspend fun execute(parameters: Params): PurchaseHistoryVolumesResult {
        return repository.getPurchaseHistoryVolumes(
            parameters.purchaseSequence,
            parameters.purchaseHistoryStateType,
            parameters.volumeOrder
        )
    }

    /**
     * All three fields are non-null, unlike the list use case's Params, and they reach the
     * repository in declared order with no checks or defaults.
     */
    data class Params(
        val purchaseSequence: Long,
        val purchaseHistoryStateType: String,
        val volumeOrder: String
    )
}
