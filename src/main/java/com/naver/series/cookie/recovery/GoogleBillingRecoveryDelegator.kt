/*
 * Recovers purchases by running GoogleCookiePurchaseRecoveryUseCase once with Unit and returning
 * its Braze events.
 */
package com.naver.series.cookie.recovery

import com.naver.series.cookie.recovery.domain.usecase.GoogleCookiePurchaseRecoveryUseCase
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.braze.BrazeEvent
import javax.inject.Inject

class GoogleBillingRecoveryDelegator @Inject constructor(
    private val useCase: GoogleCookiePurchaseRecoveryUseCase,
) : CookiePurchaseRecoveryDelegator {

    override suspend fun recover(): List<BrazeEvent>? {
        val result = useCase(Unit)
        // Any result whose succeeded() is false becomes null, so the failure details are not
        // passed on to the caller.
        return if (result.succeeded()) result.dataOrNull else null
    }
}
