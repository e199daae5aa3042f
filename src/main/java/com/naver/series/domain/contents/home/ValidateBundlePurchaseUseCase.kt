/*
 * Checks on the IO dispatcher whether a content bundle can be bought and returns the validation. A
 * stolen-suspicion failure is turned into an exception that carries the URL and platform type
 * needed to agree to the required terms.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.RequiredTermsAgreeForStolenSuspicionException
import com.naver.series.core.exception.StolenSuspicionUserException
import com.naver.series.domain.model.contentshome.BundlePurchaseValidation
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ValidateBundlePurchaseUseCase @Inject constructor(
    private val repository: BundlePurchaseRepository,
    private val staticUrlRepository: StaticUrlRepository,
) : CoroutineUseCase<Int, BundlePurchaseValidation>() {
    override suspend fun execute(contentsNo: Int): BundlePurchaseValidation {
        return withContext(Dispatchers.IO) {
            try {
                repository.validateBundlePurchase(contentsNo)
            } catch (e: Exception) {
                throw convertStolenSuspicionException(e)
            }
        }
    }

    /**
     * Only a StolenSuspicionUserException is replaced, by a
     * RequiredTermsAgreeForStolenSuspicionException built from the static URL repository's values;
     * every other exception passes through unchanged.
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
