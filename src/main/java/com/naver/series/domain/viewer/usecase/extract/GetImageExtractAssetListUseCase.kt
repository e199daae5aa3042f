/*
 * Delivers the repository's extract assets, copied into domain assets, as a cold flow that emits
 * one list.
 */
package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractAsset
import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetImageExtractAssetListUseCase @Inject constructor(
    private val imageExtractRepository: ImageExtractRepository,
) {
    /**
     * Each collect runs the repository query again; only the thumbnail URL, background URL and
     * font colour carry over, in that constructor order.
     */
    fun getImageExtractAssetList(): Flow<List<NovelViewerImageExtractAsset>> = flow {
        emit(
            imageExtractRepository.getImageExtractAssetList()
                .map { NovelViewerImageExtractAsset(it.thumbnailUrl, it.backgroundUrl, it.fontColor) }
        )
    }
}
