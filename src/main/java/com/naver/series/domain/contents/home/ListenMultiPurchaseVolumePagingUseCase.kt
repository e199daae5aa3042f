/*
 * Turns the login state into a paged list of volumes of one title for multi-purchase. The use case
 * watches the login repository's state, keeps only states that carry a user id, and for each of
 * them asks the multi-purchase repository for a paging flow built from the caller's parameters.
 * When a new user id arrives, flatMapLatest cancels the previous paging flow and collects the new
 * one, so an earlier user's pages stop being emitted.
 */
package com.naver.series.domain.contents.home

import androidx.paging.PagingData
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenMultiPurchaseVolumePagingUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val multiPurchaseRepository: MultiPurchaseRepository
) : UseCase<ListenMultiPurchaseVolumePagingUseCase.Parameters, Flow<PagingData<MultiPurchaseVolume>>>() {

    override fun execute(parameters: Parameters): Flow<PagingData<MultiPurchaseVolume>> {
        // A state whose userId is null emits nothing, so the last paging flow keeps running, and
        // every state that does carry an id, even the same id again, starts the repository request
        // anew.
        return loginRepository.state
            .mapNotNull { it.userId }
            .flatMapLatest { userId ->
                multiPurchaseRepository.getVolumePagingData(
                    userId = userId,
                    contentsNo = parameters.contentsNo,
                    order = parameters.order,
                    purchaseType = parameters.multiPurchaseType,
                    includeExpiredRights = parameters.includeExpiredVolume,
                    fromRecentReadVolume = parameters.fromRecentReadVolume,
                    maxReadVolumeOrderNo = parameters.maxReadVolumeOrderNo
                )
            }
    }

    data class Parameters(
        val contentsNo: Int,
        val order: VolumeOrder,
        val multiPurchaseType: MultiPurchaseType,
        val includeExpiredVolume: Boolean,
        val pageSize: Int,
        val fromRecentReadVolume: Boolean,
        val maxReadVolumeOrderNo: Int?
    )
}
