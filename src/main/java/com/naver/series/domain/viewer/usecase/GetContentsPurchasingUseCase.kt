/*
 * Reads the current login state, then asks the viewer starter repository for the purchasing status
 * of one volume, turning a missing result into an exception. Both steps run one after the other on
 * the IO dispatcher.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.ContentsPurchasingNullException
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.purchase.PurchaseTaskStatus
import com.naver.series.domain.repository.viewer.ViewerStarterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetContentsPurchasingUseCase @Inject constructor(
    private val repository: ViewerStarterRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) :
    CoroutineUseCase<GetContentsPurchasingUseCase.Params, PurchaseTaskStatus.Purchasing>() {
    /**
     * Identifies the volume and carries its name, free flag, optional location and parent-adding
     * flag, all forwarded unchanged to the repository.
     */
    data class Params(
        val contentsNo: Int,
        val volumeNo: Int,
        val volumeName: String,
        val free: Boolean,
        val location: String?,
        val addParentWhenOpeningViewer: Boolean
    )

    override suspend fun execute(params: Params): PurchaseTaskStatus.Purchasing =
        withContext(Dispatchers.IO) {
            /**
             * Only the first emitted state is taken, so the call uses the login as it is at that
             * moment and does not wait for later changes.
             */
            val loginState = loginRepository.state
                .first() as LoginState
            /**
             * A logged-out user does not end the call early; the request is still made, with an
             * empty string as the id.
             */
            val userId = loginState.userId ?: ""
            /**
             * A null result is never handed back; it becomes ContentsPurchasingNullException, so
             * callers get either a non-null Purchasing or an exception.
             */
            return@withContext repository.getContentsPurchasing(
                userId,
                params.contentsNo,
                params.volumeNo,
                params.volumeName,
                params.free,
                params.location,
                params.addParentWhenOpeningViewer
            ) ?: throw ContentsPurchasingNullException()
        }
}
