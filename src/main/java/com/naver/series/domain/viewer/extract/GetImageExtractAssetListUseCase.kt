/*
 * Wraps the repository's asset list call in a cold Flow that emits one list each time it is
 * collected; the repository is called only when a collector starts.
 */
package com.naver.series.domain.viewer.extract

import com.naver.series.data.repository.viewer.extract.ImageExtractRepository
import com.naver.series.domain.model.viewer.extract.ImageExtractAsset
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetImageExtractAssetListUseCase @Inject constructor(
    private val imageExtractRepository: ImageExtractRepository
) {
    operator fun invoke(): Flow<List<ImageExtractAsset>> = flow {
        emit(imageExtractRepository.getImageExtractAssetList())
    }
}
