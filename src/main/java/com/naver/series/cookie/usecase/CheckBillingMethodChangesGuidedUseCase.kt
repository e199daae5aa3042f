/*
 * Reports whether the billing method change notice was already marked, and marks it on the first
 * call.
 */
package com.naver.series.cookie.usecase

import com.naver.series.cookie.charge.GoogleBillingRepository
import javax.inject.Inject

class CheckBillingMethodChangesGuidedUseCase @Inject constructor(
    private val repository: GoogleBillingRepository
) {
    operator fun invoke(): Boolean {
        val changesGuidedBefore = repository.isBillingMethodChangesGuided()
        if (!changesGuidedBefore) {
            repository.setBillingMethodChangesGuided()
        }

        // Returns the value read before marking, so only the first call sees false.
        return changesGuidedBefore
    }
}
