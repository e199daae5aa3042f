/*
 * Reads and deletes a user's downloaded-volume records for the novel viewer, keyed by user,
 * content number and volume number. Download state and volume details come from two separate DAOs.
 * Each query runs on Dispatchers.IO. The methods that map rows to domain models do that mapping
 * after leaving the IO context. A missing row yields null.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.data.mapper.download.DownloadMapper
import com.naver.series.data.mapper.download.DownloadVolumeMapper
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class NovelViewerDownloadRepositoryImpl @Inject constructor(
    private val stateDao: DownloadStateDao,
    private val volumeDao: DownloadVolumeDao,
    private val downloadMapper: DownloadMapper,
    private val volumeMapper: DownloadVolumeMapper
): NovelViewerDownloadRepository {

    override suspend fun getDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ) =
        withContext(Dispatchers.IO) {
            // Uses the legacy state query; getDownloadPath reads the same key through getDownload
            // instead, so the two may see different rows.
            stateDao.getDownloadLegacy(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )
        }?.let { downloadMapper.map(it) }

    override suspend fun getLegacyVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadVolume? =
        withContext(Dispatchers.IO) {
            volumeDao.legacyGetVolume(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )
        }?.let { volumeMapper.map(it) }

    override suspend fun delete(userId: String, contentsNo: Int, volumeNo: Int) {
        withContext(Dispatchers.IO) {
            // Only the download state row is removed; the volume row that getLegacyVolume reads
            // lives in another DAO and is left untouched here.
            stateDao.delete(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )
        }
    }

    override suspend fun getDownloadPath(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): String? =
        withContext(Dispatchers.IO) {
            // Only the path field is taken, inside the IO context, and the result is null at least
            // when no row matches.
            stateDao.getDownload(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )?.path
        }

    /**
     * Not an interface override; it does the same lookup as getLegacyVolume but through the DAO's
     * getDownloadVolume query.
     */
    suspend fun getDownloadVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadVolume? =
        withContext(Dispatchers.IO) {
            volumeDao.getDownloadVolume(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )
        }?.let { volumeMapper.map(it) }
}
