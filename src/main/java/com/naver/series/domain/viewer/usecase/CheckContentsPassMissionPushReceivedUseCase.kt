/*
 * Fetches the contents pass event push-received info for a target key by delegating straight to
 * ViewerInfoRepository.fetchViewerTargetInfo, adding no checks or mapping of its own.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.ContentsPassEventPushReceivedInfo
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

class CheckContentsPassMissionPushReceivedUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository,
) : CoroutineUseCase<CheckContentsPassMissionPushReceivedUseCase.Parameter,
    ContentsPassEventPushReceivedInfo>() {

    override suspend fun execute(parameter: Parameter): ContentsPassEventPushReceivedInfo {
        return viewerInfoRepository.fetchViewerTargetInfo(parameter.targetKey)
    }

    /**
     * targetKey reaches the repository unchanged.
     */
    data class Parameter(
        val targetKey: String,
    )
}
