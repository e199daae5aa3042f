/*
 * Turns the login state stream into a stream of volume lists for one content. Whenever the login
 * state carries a user ID, it fetches that user's viewer contents status for the given contents
 * number and emits the result.
 */
package com.naver.series.domain.viewer

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenViewerVolumeListUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : UseCase<ListenViewerVolumeListUseCase.Parameter, Flow<List<MetaVolume>>>() {


    @OptIn(ExperimentalCoroutinesApi::class)
    override fun execute(parameters: Parameter): Flow<List<MetaVolume>> {
        // States without a user ID are dropped, so nothing is emitted while no user is set;
        // flatMapLatest cancels an unfinished fetch when a newer ID arrives.
        return loginRepository.state.mapNotNull { state ->
            state.userId
        }.flatMapLatest { userId ->
            flow {
                // Each inner flow emits exactly once, and a failure here propagates to whoever
                // collects the returned flow.
                val fetchedItems = viewerInfoRepository.fetchViewerContentsStatus(
                    userId,
                    parameters.contentsNo
                )
                emit(fetchedItems)
            }
        }
    }

    /**
     * contentsNo stays fixed for the whole life of the returned flow.
     */
    data class Parameter(val contentsNo: Int)
}
