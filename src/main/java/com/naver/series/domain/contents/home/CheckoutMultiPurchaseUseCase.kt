/*
 * Sends a multi-volume purchase to the purchase repository and returns its checkout result
 * unchanged when the call succeeds. When it fails, two account-state errors are turned into new
 * exceptions that carry URLs from the static URL repository, so the caller can send the user to
 * the right page. Any other exception is rethrown as it is.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.RequiredTermsAgreeForStolenSuspicionException
import com.naver.series.core.exception.StolenSuspicionUserException
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.purchase.MultiPurchaseCheckoutResult
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import javax.inject.Inject

class CheckoutMultiPurchaseUseCase @Inject constructor(
    private val repository: MultiPurchaseRepository,
    private val staticUrlRepository: StaticUrlRepository
) : CoroutineUseCase<CheckoutMultiPurchaseUseCase.Parameters, MultiPurchaseCheckoutResult>() {

    data class Parameters(
        val contentsNo: Int,
        val volumeNoList: List<Int>,
        val isBuying: Boolean,
        val multiPurchaseVerifyToken: Int,
        val isFreeMultiPurchasing: Boolean //무료 구매 화
    )

    override suspend fun execute(parameters: Parameters): MultiPurchaseCheckoutResult {
        return try {
            repository.purchase(
                parameters.contentsNo,
                parameters.volumeNoList,
                parameters.isBuying,
                parameters.multiPurchaseVerifyToken,
                parameters.isFreeMultiPurchasing
            )
        } catch (exception: Exception) {
            // Catching Exception also catches coroutine cancellation. Because the else branch
            // rethrows it, cancellation and unrelated failures still reach the caller unchanged.
            when (exception) {
                is BlockedUserException -> {
                    // The blocked-user exception is kept as the cause, and its userMessage is
                    // carried over. The caller can still show why the purchase was refused next to
                    // the safety-measure link.
                    throw SafetyMeasureRequiredException(
                        cause = exception,
                        userMessage = exception.userMessage,
                        safetyMeasureUrl = staticUrlRepository.getStaticUrl()
                    )
                }
                is StolenSuspicionUserException -> {
                    // If this URL lookup throws, its exception is raised in place of the
                    // stolen-suspicion one. Unlike the blocked-user branch, the original exception
                    // is not attached as a cause here.
                    val stolenSuspicionUrl = staticUrlRepository.getStolenSuspicionUrl()
                    throw RequiredTermsAgreeForStolenSuspicionException(
                        suspicionUrl = stolenSuspicionUrl.suspicionUrl,

                        memberPlatformType = stolenSuspicionUrl.memberPlatformType
                    )
                }
                else -> {
                    throw exception
                }
            }
        }
    }
}
