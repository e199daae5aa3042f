/*
 * Waits for a login state that carries a user ID, then has the multi-purchase repository load the
 * volume list for one contents number and list type. Nothing is returned to the caller.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 로그인한 사용자 ID로 다회차 구매 목록 요청
 */
class LoadMultiPurchaseVolumeListUseCase @Inject constructor(
        @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
        private val multiPurchaseRepository: MultiPurchaseRepository
) : CoroutineUseCase<LoadMultiPurchaseVolumeListUseCase.Parameters, Unit>() {

    data class Parameters(
            val contentsNo: Int,
            val listType: MultiPurchaseType
    )

    override suspend fun execute(parameters: Parameters) {
        /**
         * Suspends until an emitted login state has a non-null userId and takes the first such
         * value. If the flow ends without one, first() throws NoSuchElementException.
         */
        val userId = loginRepository.state.mapNotNull { it.userId }.first()
        multiPurchaseRepository.loadVolumeList(userId, parameters.contentsNo, parameters.listType)
    }
}
