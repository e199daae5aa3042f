/*
 * Saves the Boolean download-after-purchase option synchronously by passing it unchanged to the
 * multi-purchase repository's setFreeMultiPurchase.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import javax.inject.Inject

class SetDownloadAfterPurchaseOptionUseCase @Inject constructor(
    private val repository: MultiPurchaseRepository,
) : UseCase<Boolean, Unit>() {

    override fun execute(parameters: Boolean) {
        repository.setFreeMultiPurchase(parameters)
    }
}
