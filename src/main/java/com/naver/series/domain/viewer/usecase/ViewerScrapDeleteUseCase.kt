/*
 * Deletes viewer scraps on the server, then mirrors those deletions in local storage. execute
 * throws IOException when offline, sends the whole list to the API in one call, and removes
 * locally only the scraps whose sequence the server did not report as failed. executeByPrimaryKeys
 * first loads the scraps for the given keys from local storage, then runs the same path, and does
 * nothing when no scraps are found.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import com.naver.series.domain.repository.viewer.ViewerScrapApiRepository
import java.io.IOException
import javax.inject.Inject

class ViewerScrapDeleteUseCase @Inject constructor(
    private val apiRepository: ViewerScrapApiRepository,
    private val scrapRepository: ViewerScrapRepository,
    private val networkStateChecker: NetworkStateChecker,
    private val logger: Logger,
) : CoroutineUseCase<List<ViewerScrap>, Unit>() {

    override suspend fun execute(parameters: List<ViewerScrap>) {
        logger.info("try scrapDelete ${parameters.size}")
        // The check runs before any API call, so nothing changes on the server or locally while
        // offline.
        if (!networkStateChecker.isConnected()) {
            throw IOException("Network is offline")
        }
        val result = apiRepository.deleteScrap(parameters)
        deleteScrap(parameters, result.failedScrapSequenceList)
    }

    // Removes locally only the scraps whose server-side deletion did not fail.
    private suspend fun deleteScrap(scrapList: List<ViewerScrap>, failedList: List<Long>?) {
        // A null failed list counts as empty, so every scrap is removed; for example, sequences 1,
        // 2 and 3 with failed list [2] leave 1 and 3 to delete, and a scrap with a null sequence
        // never matches a failure.
        val successfulList = scrapList.filterNot { scrap ->
            (failedList ?: emptyList()).any { failedSequence ->
                failedSequence == scrap.scrapSequence
            }
        }
        for (scrap in successfulList) {
            scrapRepository.deleteViewerScrap(scrap.primaryKey)
        }
    }

    suspend fun executeByPrimaryKeys(primaryKeys: List<ViewerScrap.PrimaryKey>) {
        // Each key can yield zero or more scraps, and flatMap merges them into one list.
        val data = primaryKeys.flatMap { scrapRepository.getViewerScrap(it) }
        if (data.isEmpty()) {
            return
        }
        execute(data)
    }
}
