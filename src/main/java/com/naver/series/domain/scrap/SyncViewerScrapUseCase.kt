/*
 * Hands one batch of scraps to insert and primary keys to delete to the repository's sync method,
 * both in one call.
 */
package com.naver.series.domain.scrap

import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import javax.inject.Inject

class SyncViewerScrapUseCase @Inject constructor(
    private val scrapRepository: ViewerScrapRepository
) {
    suspend fun sync(insertList: List<ViewerScrap>, deleteList: List<ViewerScrap.PrimaryKey>) {
        scrapRepository.syncViewerScraps(insertList, deleteList)
    }
}
