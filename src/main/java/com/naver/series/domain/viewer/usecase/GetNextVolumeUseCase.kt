package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import kotlinx.coroutines.flow.first
import com.naver.series.domain.model.login.LoginControl
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetNextVolumeUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<GetNextVolumeUseCase.Parameter, MetaVolume?>() {

    /**
     * Returns null when no user is logged in or
     * no next volume exists.
     */
    override suspend fun execute(parameters: Parameter): MetaVolume? {
        val loginState = loginRepository.state.first() as LoginState
        // Without a userId, nothing is fetched.
        val userId = loginState.userId ?: return null

        // Runs in the caller's coroutine context; only the next volume of the context is used.
        return viewerInfoRepository.fetchViewerInfo(
            userId,
            parameters.contentsNo,
            parameters.currentVolumeNo
        ).volumes
            .nextVolume
            ?.toMetaVolume()
    }

    data class Parameter(val contentsNo: Int, val currentVolumeNo: Int)
}
