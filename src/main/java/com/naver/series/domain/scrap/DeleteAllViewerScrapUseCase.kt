/*
 * Forwards a user id to the scrap repository's deleteAll call and returns that call's result
 * unchanged.
 */
package com.naver.series.domain.scrap

import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import javax.inject.Inject

class DeleteAllViewerScrapUseCase @Inject constructor(
    private val scrapRepository: ViewerScrapRepository
) {
    suspend fun deleteAll(userId: String) =
        scrapRepository.deleteAll(userId)
}
