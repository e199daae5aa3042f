/*
 * Loads ViewerData for one contents volume from ViewerInfoRepository, scoped to the logged-in
 * user's id.
 */
package com.naver.series.viewer.usecase

import com.naver.series.auth.SLoginManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.model.ViewerData
import javax.inject.Inject

class ProvideContentsViewerDataUseCase @Inject constructor(
        val repository: ViewerInfoRepository,
        val loginManager: SLoginManager,
) :
        CoroutineUseCase<ProvideContentsViewerDataUseCase.Parameters, ViewerData>() {
    data class Parameters(val contentsNo: Int, val volumeNo: Int)

    /**
     * The user id is read on every execute, so a login change between calls is picked up.
     */
    override suspend fun execute(parameters: Parameters): ViewerData =
            repository.getContentsViewData(loginManager.getUserIdOrEmpty(), parameters.contentsNo, parameters.volumeNo)
}
