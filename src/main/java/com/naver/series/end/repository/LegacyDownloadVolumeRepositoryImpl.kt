/*
 * Exposes the downloaded volumes for one user and contents number as a Flow by passing both keys
 * straight to the download-volume DAO.
 */
package com.naver.series.end.repository

import com.naver.series.download.dao.DownloadVolumeDao
import com.naver.series.download.model.DownloadVolume
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LegacyDownloadVolumeRepositoryImpl @Inject constructor(
    private val downloadVolumeDao: DownloadVolumeDao
) : LegacyDownloadVolumeRepository {
    /**
     * The flow may emit null as well as lists, and whatever the DAO emits is forwarded unchanged.
     */
    override fun listenDownloadVolumeWithRight(
        userId: String,
        contentsNo: Int
    ): Flow<List<DownloadVolume>?> = downloadVolumeDao.getVolumeWithRight(userId, contentsNo)
}
