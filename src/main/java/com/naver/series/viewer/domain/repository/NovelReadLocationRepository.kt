/*
 * Decides where a novel volume should reopen by weighing local read history, the server's
 * last-read record and a saved text-to-speech position. A speech position wins when it is newer
 * than the remote save time, or the local one if no remote time exists. Otherwise the remote
 * location is used only when isRemoteAhead finds it further into the book than the local one.
 */
package com.naver.series.viewer.domain.repository

import com.naver.epub.model.BookmarkUri
import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository
import com.naver.series.data.repository.viewer.ViewerSpeechHistoryRepository
import com.naver.series.domain.viewer.model.NovelViewerLastReadLocation
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.viewer.model.LastReadModel
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

class NovelReadLocationRepository @Inject constructor(
    private val viewerReadHistoryRepository: ViewerReadHistoryRepository,
    private val viewerSpeechHistoryRepository: ViewerSpeechHistoryRepository,
    private val seriesApiService: LegacySeriesApiService
) {

    /**
     * Compares tocIndex first and checks the first paragraph index only within the same entry. For
     * example, local tocIndex 3 paragraph 10 against remote 3/12 gives true, and local 4/0 against
     * remote 3/50 gives false.
     */
    private fun isRemoteAhead(localSavedLocation: String, remoteSavedLocation: String): Boolean {
        val localBookmark = BookmarkUri(localSavedLocation).getBookmark()
        val remoteBookmark = BookmarkUri(remoteSavedLocation).getBookmark()

        // A remote bookmark at tocIndex 0, paragraph 0 never overrides local progress, even when
        // the local bookmark is also at the start.
        if (remoteBookmark.tocIndex == 0 && remoteBookmark.firstParagraphIndex == 0) {
            return false
        }

        return if (remoteBookmark.tocIndex == localBookmark.tocIndex) {
            remoteBookmark.firstParagraphIndex > localBookmark.firstParagraphIndex
        } else {
            remoteBookmark.tocIndex > localBookmark.tocIndex
        }
    }

    suspend fun getLastReadLocation(
        userID: String,
        contentsNo: Int,
        volumeNo: Int
    ): NovelViewerLastReadLocation {
        val localReadHistory = viewerReadHistoryRepository.getNovelReadHistory(userID, contentsNo, volumeNo)
        val localSavedLocation = localReadHistory?.location ?: "NBOOKMARK://0/0/"

        val lastReadModel: LastReadModel? = try {
            seriesApiService.getViewerLastRead(contentsNo, volumeNo).getApiResultIfSucceed()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }

        // Check for speech history first
        val speechHistory = viewerSpeechHistoryRepository.getSpeechHistory(userID, contentsNo, volumeNo)
        if (speechHistory != null) {
            // Falls back to 0 when neither time exists, so any speech history with a positive
            // update time wins.
            val remoteSavedAt = lastReadModel?.readDate ?: localReadHistory?.updateTime ?: 0L
            if (speechHistory.updateTime > remoteSavedAt) {
                return NovelViewerLastReadLocation.Speech(speechHistory.cfi)
            }
        }

        val remoteSavedLocation = lastReadModel?.location
        return if (remoteSavedLocation != null && isRemoteAhead(localSavedLocation, remoteSavedLocation)) {
            NovelViewerLastReadLocation.Remote(
                remoteSavedLocation,
                localSavedLocation,
                lastReadModel?.readDate ?: 0L
            )
        } else {
            NovelViewerLastReadLocation.Local(localSavedLocation)
        }
    }
}
