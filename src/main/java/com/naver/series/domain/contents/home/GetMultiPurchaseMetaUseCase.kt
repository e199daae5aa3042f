/*
 * Gathers the metadata a multi-purchase screen needs for one contents number. It first waits for a
 * non-null user id from the login state, then runs up to four repository calls concurrently inside
 * a supervisorScope. The discount list, the end-contents home and the promotion are always
 * fetched. The max read volume order number is fetched only for FOR_PAID. The results are awaited
 * and combined into Metadata.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import com.naver.series.domain.repository.contentshome.EndContentsRemoteRepository
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.supervisorScope
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetMultiPurchaseMetaUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val multiPurchaseRepository: MultiPurchaseRepository,
    private val endContentsRepository: EndContentsRemoteRepository,
    private val contentsHomeRepository: ContentsHomeRepository,
) : CoroutineUseCase<GetMultiPurchaseMetaUseCase.Parameters, GetMultiPurchaseMetaUseCase.Metadata>() {

    companion object

    data class Parameters(val contentsNo: Int, val multiPurchaseType: MultiPurchaseType)

    data class Metadata(
        val contentsHome: ContentsHome,
        val discountList: MultiPurchaseDiscountInfoList,
        val promotion: ContentsHomePromotion?,
        val maxReadVolumeOrderNo: Int?,
    )

    /**
     * Under supervisorScope, one failed async does not cancel its siblings by itself. Awaiting a
     * failed Deferred still rethrows its exception, so execute fails with it.
     */
    override suspend fun execute(parameter: Parameters): Metadata = supervisorScope {
        /**
         * Suspends until the login state emits a value whose userId is non-null. The name aside,
         * this holds the user id, which is passed to fetchEndContentsRemote.
         */
        val loginState = loginRepository.state
            .mapNotNull { it.userId }
            .first()

        val multiPurchaseInfoAsync = async {
            multiPurchaseRepository.getDiscountList(parameter.contentsNo)
        }
        val contentsHomeAsync = async {
            endContentsRepository.fetchEndContentsRemote(parameter.contentsNo, loginState)
        }
        val promotionInfoAsync = async {
            contentsHomeRepository.getPromotionModel(parameter.contentsNo)
        }

        /**
         * For FOR_PAID, any failure of getMaxReadVolumeOrderNo yields -1 instead of failing
         * execute. Every other type gets no Deferred, so maxReadVolumeOrderNo ends up null.
         */
        val maxReadVolumeOrderNoAsync = when (parameter.multiPurchaseType) {
            MultiPurchaseType.FOR_PAID -> async {
                try {
                    contentsHomeRepository.getMaxReadVolumeOrderNo(parameter.contentsNo)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling the scope still stops this child
                    // instead of turning into -1.
                    throw e
                } catch (e: Throwable) {
                    -1
                }
            }
            else -> null
        }

        /**
         * Awaited in order, so the first failing call among these three determines the thrown
         * exception.
         */
        val multiPurchaseInfo = multiPurchaseInfoAsync.await()
        val contentsHome = contentsHomeAsync.await()
        val contentsHomePromotion = promotionInfoAsync.await()
        val maxReadVolumeOrderNo = maxReadVolumeOrderNoAsync?.await()

        return@supervisorScope Metadata(
            contentsHome = contentsHome,
            discountList = multiPurchaseInfo,
            promotion = contentsHomePromotion,
            maxReadVolumeOrderNo = maxReadVolumeOrderNo,
        )
    }
}
