package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.scrap.ViewerScrap

interface ViewerScrapApiRepository {
    /**
     * The single scrap, the batch list and the list's elements may all be null.
     */
    suspend fun uploadViewerScrap(parameters: ViewerScrap?): Any?

    suspend fun uploadViewerScrapBatch(parameters: List<ViewerScrap?>?): Any?
}
