/*
 * Works out where a novel volume's viewer should reopen for a user, using the stored local read
 * history, the server's last-read record and any saved speech playback history. Both public
 * methods read local history through the DAO and its mapper. getLastReadLocation also fetches the
 * remote record and the speech history, then picks a Speech, Remote or Local location. A failed
 * remote call falls back to local data instead of raising an error.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.end.ReadHistoryDao
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO
import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.viewer.novel.NbooksUriManager
import com.naver.series.data.mapper.viewer.common.ReadHistoryMapper
import com.naver.series.data.mapper.viewer.novel.speechhistory.SpeechHistoryMapper
import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.domain.model.viewer.SpeechHistory
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.repository.viewer.NovelReadLocationRepository
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Singleton

import timber.log.Timber
import javax.inject.Inject

@Singleton
internal class NovelReadLocationRepositoryImpl @Inject constructor(
    private val uriManager: NbooksUriManager,
    private val readHistoryDao: ReadHistoryDao,
    private val readHistoryMapper: ReadHistoryMapper,
    private val seriesApiService: SeriesApiService,
    private val speechHistoryDao: SpeechHistoryDAO,
    private val speechHistoryMapper: SpeechHistoryMapper,
) : NovelReadLocationRepository {

    private suspend fun getNovelLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): ReadHistory? {
        // Returns null when no row exists for this user, contents and volume, and the mapper runs
        // only on a row that is found.
        return readHistoryDao.select(userId, contentsNo, volumeNo)?.let {
            readHistoryMapper.map(it)
        }
    }

    private suspend fun getSpeechHistory(userId: String, contentsNo: Int, volumeNo: Int): SpeechHistory? {
        return speechHistoryDao.get(userId, contentsNo, volumeNo)?.let { speechHistoryMapper.map(it) }
    }

    override suspend fun getLocalLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): NovelViewerLastReadLocation {
        // Reads only the local DAO and never calls the network, so a missing history yields the
        // default bookmark string.
        val lastRead = getNovelLastReadLocation(userId, contentsNo, volumeNo)
        return NovelViewerLastReadLocation.Local(
            lastRead?.recentReadLocation ?: "NBOOKMARK://0/0/"
        )
    }

    override suspend fun getLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): NovelViewerLastReadLocation {
        val localReadHistory = getNovelLastReadLocation(userId, contentsNo, volumeNo)
        val localReadLocation = localReadHistory?.recentReadLocation ?: "NBOOKMARK://0/0/"

        // runCatching also traps CancellationException, so it is rethrown to keep coroutine
        // cancellation working. Other errors are logged as warnings and become null.
        val remoteLastRead = runCatching {
            seriesApiService.getViewerLastRead(contentsNo, volumeNo).bodyOrNull()
        }.onFailure { if (it is CancellationException) throw it }.onFailure(Timber::w).getOrNull()
        val speechHistory = getSpeechHistory(userId, contentsNo, volumeNo)

        // The remote readDate takes priority over the local updateTime. With neither present the
        // value is 0, so any speech history with a positive updateTime wins.
        val localReadTime = remoteLastRead?.readDate ?: localReadHistory?.updateTime ?: 0L

        // The order of the branches sets the priority: speech first, then remote, then local.
        return when {
            // Speech playback newer than the last read time wins
            speechHistory != null && speechHistory.updateTime > localReadTime -> {
                NovelViewerLastReadLocation.Speech(speechHistory.cfi)
            }
            // Remote is returned only when isSameLocation is true for the local and remote
            // locations. Otherwise, including when the remote location is null, Local is returned.
            remoteLastRead?.location != null &&
                uriManager.isSameLocation(localReadLocation, requireNotNull(remoteLastRead.location)) -> {
                NovelViewerLastReadLocation.Remote(
                    remoteLocation = requireNotNull(remoteLastRead.location),
                    localLocation = localReadLocation,
                    savedDate = remoteLastRead.readDate ?: 0L,
                )
            }
            else -> NovelViewerLastReadLocation.Local(localReadLocation)
        }
    }

    companion object
}
