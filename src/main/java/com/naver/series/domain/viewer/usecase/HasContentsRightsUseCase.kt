/*
 * Checks whether the user may view a volume by trying to fetch its detail and reading the answer
 * from which exception, if any, is thrown; the fetched detail itself is discarded.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.right.NoContentsRightException
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.repository.common.StaticUrlRepository
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

class HasContentsRightsUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository,
    private val staticUrlRepository: StaticUrlRepository
) : CoroutineUseCase<HasContentsRightsUseCase.Parameter, Boolean>() {

    // A blocked user is reported as needing safety measures instead of as lacking rights.
    override suspend fun execute(parameters: Parameter): Boolean {
        return try {
                viewerInfoRepository.fetchViewerVolumeDetail(parameters.contentsNo, parameters.volumeNo)
            // Reaching this line means the fetch succeeded, which counts as having rights.
            true
        } catch (exception: NoContentsRightException) {
            // Only NoContentsRightException maps to false; any other exception besides
            // BlockedUserException propagates to the caller.
            false
        } catch (exception: BlockedUserException) {
            // The new exception keeps the original as its cause, reuses its user message and adds
            // the static URL from the repository.
            throw SafetyMeasureRequiredException(exception, exception.userMessage, staticUrlRepository.getStaticUrl())
        }
    }

    data class Parameter(val contentsNo: Int, val volumeNo: Int)
}
