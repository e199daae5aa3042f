/*
 * Use case that takes no input and forwards straight to the injected recovery repository.
 */
package com.naver.series.cookie.recovery.domain.usecase

import com.naver.series.cookie.recovery.domain.repository.CookiePurchaseRecoveryRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.braze.BrazeEvent
import javax.inject.Inject

class GoogleCookiePurchaseRecoveryUseCase @Inject constructor(
    private val googleBillingRecoveryRepository: CookiePurchaseRecoveryRepository
) : CoroutineUseCase<Unit, List<BrazeEvent>?>() {

    /**
     * The Unit parameter is ignored, and a null from the repository is returned as null rather
     * than turned into an empty list.
     */
    override suspend fun execute(parameters: Unit): List<BrazeEvent>? {
        return googleBillingRecoveryRepository.recoverFailedPurchases()
    }
}
