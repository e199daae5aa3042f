/*
 * Turns a database stream of one user's downloaded volumes for one content into a stream of domain
 * DownloadVolume models.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.data.mapper.download.DownloadVolumeMapper
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.repository.contentshome.LegacyDownloadVolumeRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class LegacyDownloadVolumeRepositoryImpl @Inject constructor(
    private val volumeDao: DownloadVolumeDao,
    private val volumeMapper: DownloadVolumeMapper
) : LegacyDownloadVolumeRepository {

    override fun listenDownloadVolumeWithRight(userId: String, contentsNo: Int): Flow<List<DownloadVolume>> {
        return volumeDao.getVolumeWithRight(
            userId = userId,
            contentsNo = contentsNo
        ).map {
            // Each emission is a whole list from the DAO, so every row is mapped again on every
            // emission and each one yields a new list of models.
            it.map { volumeMapper.map(it) }
        }
    }
}
