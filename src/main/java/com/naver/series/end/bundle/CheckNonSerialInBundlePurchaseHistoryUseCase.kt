/*
 * Exposes the repository's blocking non-serial purchase-history check as a UseCase keyed by
 * content number, with Dispatchers.IO passed to the base class.
 */
package com.naver.series.end.bundle

import com.naver.series.common.usecase.UseCase
import com.naver.series.end.model.NonSerialPurchaseRightResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CheckNonSerialInBundlePurchaseHistoryUseCase @Inject constructor(
        val repository: BundlePurchaseRepository
) : UseCase<Int, NonSerialPurchaseRightResponse>(Dispatchers.IO) {

    override suspend fun execute(contentsNo: Int): NonSerialPurchaseRightResponse =
            repository.checkNonSerialInBundlePurchaseHistory(contentsNo)
}
