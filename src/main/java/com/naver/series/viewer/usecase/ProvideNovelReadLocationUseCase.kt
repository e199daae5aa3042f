/*
 * Returns the last read location of a novel volume for the current user, straight from
 * NovelReadLocationRepository.
 */
package com.naver.series.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.viewer.model.NovelViewerLastReadLocation
import com.naver.series.login.SeriesLoginManager
import com.naver.series.viewer.domain.repository.NovelReadLocationRepository
import javax.inject.Inject

class ProvideNovelReadLocationUseCase @Inject constructor(
    private val novelReadLocationRepository: NovelReadLocationRepository,
    private val seriesLoginManager: SeriesLoginManager,
) : CoroutineUseCase<ProvideNovelReadLocationUseCase.Parameters, NovelViewerLastReadLocation>() {

    data class Parameters(val contentsNo: Int, val volumeNo: Int)

    override suspend fun execute(parameters: Parameters): NovelViewerLastReadLocation {
        /**
         * getUserId() may return null; orEmpty turns null into a String, so the repository always
         * gets a non-null id along with both numbers.
         */
        return novelReadLocationRepository.getLastReadLocation(
            seriesLoginManager.getUserId().orEmpty(),
            parameters.contentsNo,
            parameters.volumeNo
        )
    }
}
