/*
 * Exposes the purchase repository's observed purchases as a flow of payment prerequisites, for
 * callers that keep receiving updates rather than reading one value.
 */
package com.naver.series.domain.purchase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.purchase.PaymentPrerequisites
import com.naver.series.domain.repository.purchase.PurchaseRepository

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenPaymentPrerequisitesUseCase @Inject constructor(
    private val purchaseRepository: PurchaseRepository
) : UseCase<Unit, Flow<PaymentPrerequisites>>() {

    /**
     * The repository flow is handed back unchanged, with no mapping, filtering or error handling
     * added here.
     */
    override fun execute(parameters: Unit): Flow<PaymentPrerequisites> = purchaseRepository.observePurchases()
}
