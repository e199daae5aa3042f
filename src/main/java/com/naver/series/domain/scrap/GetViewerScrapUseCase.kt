package com.naver.series.domain.scrap

import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository

class GetViewerScrapUseCase(
    private val scrapRepository: ViewerScrapRepository
) {
    /**
     * A null result from the repository is passed straight back to the caller.
     */
    suspend fun getViewerScrap(primaryKey: ViewerScrap.PrimaryKey): ViewerScrap? {
        return scrapRepository.getViewerScrap(primaryKey)
    }
}
