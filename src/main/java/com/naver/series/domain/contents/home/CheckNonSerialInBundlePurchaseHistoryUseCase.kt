/*
 * Forwards the Int parameter unchanged to the bundle purchase repository's history check and
 * returns its NonSerialPurchaseRight, which is null whenever the repository returns null.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.NonSerialPurchaseRight
import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository
import javax.inject.Inject

class CheckNonSerialInBundlePurchaseHistoryUseCase @Inject constructor(
    private val bundlePurchaseRepository: BundlePurchaseRepository
) : CoroutineUseCase<Int, NonSerialPurchaseRight?>() {

    override suspend fun execute(parameters: Int): NonSerialPurchaseRight? {
        return bundlePurchaseRepository.checkNonSerialInBundlePurchaseHistory(parameters)
    }
}
