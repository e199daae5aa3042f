/*
 * Checks a multi-purchase selection and returns the check result together with a
 * download-after-purchase flag. The validation call comes first. Two failure types are turned into
 * exceptions that carry URLs from StaticUrlRepository. Any other failure is rethrown as is. The
 * multi-purchasing flag is read only after validation succeeds.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.RequiredTermsAgreeForStolenSuspicionException
import com.naver.series.core.exception.StolenSuspicionUserException
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseValidation
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import javax.inject.Inject

class GetMultiPurchaseCheckoutReviewUseCase @Inject constructor(
    private val multiPurchaseRepository: MultiPurchaseRepository,
    private val staticUrlRepository: StaticUrlRepository
) : CoroutineUseCase<GetMultiPurchaseCheckoutReviewUseCase.Parameters, GetMultiPurchaseCheckoutReviewUseCase.CheckoutReviewData>() {

    data class Parameters(
        val contentsNo: Int,
        val useType: String,
        val multiPurchaseType: MultiPurchaseType,
        val volumeList: List<Int>
    )

    override suspend fun execute(parameters: Parameters): CheckoutReviewData {
        /**
         * A failed validation always ends in a throw, so the code below it runs only with a real
         * MultiPurchaseValidation.
         */
        val validation = try {
            multiPurchaseRepository.getMultiPurchaseValidation(
                parameters.contentsNo,
                parameters.volumeList,
                parameters.useType,
                parameters.multiPurchaseType
            )
        } catch (e: Exception) {
            // BlockedUserException keeps the original exception and its userMessage and adds a
            // static URL. StolenSuspicionUserException is replaced by an exception built only from
            // the suspicion URL fields. Every other exception, coroutine cancellation included, is
            // rethrown unchanged.
            when (e) {
                is BlockedUserException -> throw SafetyMeasureRequiredException(
                    e,
                    e.userMessage,
                    staticUrlRepository.getStaticUrl()
                )
                is StolenSuspicionUserException -> {
                    // If this lookup throws, its exception escapes in place of the mapped one.
                    val url = staticUrlRepository.getStolenSuspicionUrl()
                    throw RequiredTermsAgreeForStolenSuspicionException(
                        suspicionUrl = url.suspicionUrl,
                        memberPlatformType = url.memberPlatformType
                    )
                }
                else -> throw e
            }
        }

        /**
         * The flag comes from the repository's isMultiPurchasing(), not from the parameters.
         */
        val downloadAfterPurchaseOption = multiPurchaseRepository.isMultiPurchasing()

        return CheckoutReviewData(validation, downloadAfterPurchaseOption)
    }

    /**
     * Pairs the validation result with the download-after-purchase option for the caller.
     */
    data class CheckoutReviewData(
        val validation: MultiPurchaseValidation,
        val downloadAfterPurchaseOption: Boolean
    )
}
