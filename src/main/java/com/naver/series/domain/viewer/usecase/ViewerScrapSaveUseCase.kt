/*
 * Saves one viewer scrap on the server first, then stores it locally with the sequence the server
 * returned. It throws IOException when offline before making any call. HIGHLIGHT and MEMO scraps
 * take an extra path: if the incoming scrap already had a sequence and the server returned a
 * different one, a copy with the opposite type is deleted on the server. The local insert and
 * delete then run in one batch. Other types are only added and inserted.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import com.naver.series.domain.repository.viewer.ViewerScrapApiRepository
import java.io.IOException
import javax.inject.Inject

class ViewerScrapSaveUseCase @Inject constructor(
    private val apiRepository: ViewerScrapApiRepository,
    private val scrapRepository: ViewerScrapRepository,
    private val networkStateChecker: NetworkStateChecker,
) : CoroutineUseCase<ViewerScrap, Unit>() {

    override suspend fun execute(parameters: ViewerScrap) {
        if (!networkStateChecker.isConnected()) {
            throw IOException("Network is offline")
        }

        when (parameters.scrapType) {
            "HIGHLIGHT", "MEMO" -> {
                val result = apiRepository.addScrap(parameters)
                val successfulScrap = parameters.copy(scrapSequence = result.scrapSequence)
                val successfulList = listOf(successfulScrap)

                // When the server assigned a new sequence, the scrap of the opposite type is removed.
                val deleteList =
                    if (parameters.scrapSequence == null || parameters.scrapSequence == result.scrapSequence) {
                        null
                    } else {
                        // For example, a MEMO with sequence 5 that comes back as 7 yields a
                        // HIGHLIGHT copy with sequence 5 to delete.
                        val scrapType = when (parameters.scrapType) {
                            "HIGHLIGHT" -> "MEMO"
                            else -> "HIGHLIGHT"
                        }
                        val deleteScrap = parameters.copy(scrapType = scrapType)
                        listOf(deleteScrap)
                    }

                if (deleteList != null) {
                    val apiResult = apiRepository.deleteScrap(deleteList)
                    // When every scrap in the delete list fails on the server (here one of one),
                    // the method returns before any local write, so the newly added scrap is not
                    // stored locally either; a null failed list never matches and lets the batch
                    // run.
                    if (apiResult.failedScrapSequenceList?.size == deleteList.size) {
                        return
                    }
                }

                // With no deletion needed, an empty key list is passed, so the batch only inserts.
                val deletePkList = deleteList?.map { scrap -> scrap.primaryKey }.orEmpty()
                scrapRepository.updateViewerScrapBatch(
                    insertList = successfulList,
                    deleteList = deletePkList,
                )
            }
            else -> {
                // These types skip the opposite-type cleanup and are inserted directly.
                val result = apiRepository.addScrap(parameters)
                val successfulScrap = parameters.copy(scrapSequence = result.scrapSequence)
                scrapRepository.insertViewerScrap(successfulScrap)
            }
        }
    }
}
