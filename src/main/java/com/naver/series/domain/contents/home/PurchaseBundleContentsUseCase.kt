/*
 * Buys a content bundle on the IO dispatcher and returns the purchase result. A stolen-suspicion
 * failure is turned into an exception that carries the URL and platform type needed to agree to
 * the required terms.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.RequiredTermsAgreeForStolenSuspicionException
import com.naver.series.core.exception.StolenSuspicionUserException
import com.naver.series.domain.model.contentshome.BundlePurchaseResult
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PurchaseBundleContentsUseCase @Inject constructor(
    private val repository: BundlePurchaseRepository,
    private val staticUrlRepository: StaticUrlRepository,
) : CoroutineUseCase<Int, BundlePurchaseResult>() {
    override suspend fun execute(contentsNo: Int): BundlePurchaseResult {
        return withContext(Dispatchers.IO) {
            try {
                repository.purchaseBundleContents(contentsNo)
            } catch (e: Exception) {
                throw convertStolenSuspicionException(e)
            }
        }
    }

    /**
     * A StolenSuspicionUserException becomes a RequiredTermsAgreeForStolenSuspicionException built
     * from the static URL repository's values; any other exception is returned unchanged.
     */
    private fun convertStolenSuspicionException(exception: Exception): Exception {
        return if (exception is StolenSuspicionUserException) {
            val staticUrl = staticUrlRepository.getStolenSuspicionUrl()
            RequiredTermsAgreeForStolenSuspicionException(staticUrl.suspicionUrl, staticUrl.memberPlatformType)
        } else {
            exception
        }
    }
}
