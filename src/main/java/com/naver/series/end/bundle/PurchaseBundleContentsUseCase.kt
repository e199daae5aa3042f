/*
 * Purchases bundle contents by passing the integer parameter straight to the repository. The
 * UseCase base receives Dispatchers.IO.
 */
package com.naver.series.end.bundle

import com.naver.series.common.usecase.UseCase
import com.naver.series.end.model.BundlePurchaseResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class PurchaseBundleContentsUseCase @Inject constructor(
    val repository: BundlePurchaseRepository
) : UseCase<Int, BundlePurchaseResponse>(Dispatchers.IO) {
    override suspend fun execute(parameters: Int) = repository.purchaseBundleContents(parameters)
}
