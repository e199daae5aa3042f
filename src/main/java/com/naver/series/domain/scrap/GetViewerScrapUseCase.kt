package com.naver.series.domain.scrap

import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import javax.inject.Inject

class GetViewerScrapUseCase @Inject constructor(
    private val scrapRepository: ViewerScrapRepository
) {
    /**
     * The first scrap the repository holds for the key, or null when it holds none.
     */
    suspend fun getViewerScrap(primaryKey: ViewerScrap.PrimaryKey): ViewerScrap? {
        return scrapRepository.getViewerScrap(primaryKey).firstOrNull()
    }
}
