/*
 * Validates a bundle purchase by handing the integer parameter directly to the repository. The
 * inherited UseCase base is constructed with Dispatchers.IO.
 */
package com.naver.series.end.bundle

import com.naver.series.common.usecase.UseCase
import com.naver.series.end.model.BundlePurchaseValidationResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class ValidateBundlePurchaseUseCase @Inject constructor(
    val repository: BundlePurchaseRepository
) : UseCase<Int, BundlePurchaseValidationResponse>(Dispatchers.IO) {
    override suspend fun execute(parameters: Int) = repository.validateBundlePurchase(parameters)
}
