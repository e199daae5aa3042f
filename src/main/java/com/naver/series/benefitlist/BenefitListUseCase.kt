/*
 * Wraps the blocking repository fetch in a use case that takes no parameters and runs on
 * Dispatchers.IO, which keeps the synchronous network call off the main thread.
 */
package com.naver.series.benefitlist

import com.naver.series.benefitlist.model.BenefitListResult
import com.naver.series.common.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class BenefitListUseCase @Inject constructor(val repository: BenefitListRepository) :
    UseCase<Unit, BenefitListResult>(Dispatchers.IO) {

    override suspend fun execute(parameters: Unit): BenefitListResult {
        return repository.getBenefitListResult()
    }
}
