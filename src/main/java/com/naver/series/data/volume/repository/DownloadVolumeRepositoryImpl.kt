/*
 * Reads and writes downloaded-volume records through a DAO, converting between domain
 * DownloadVolume and entities with two mappers. Rights are written by two DAO methods: one updates
 * a single volume's right including its offline limit, the other updates a batch of rights without
 * it.
 */
package com.naver.series.data.volume.repository

import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.data.mapper.download.DownloadVolumeEntityMapper
import com.naver.series.data.mapper.download.DownloadVolumeMapper
import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.database.download.DownloadVolumeRightUpdateEntity
import com.naver.series.data.model.database.volume.VolumeRightUpdateEntity
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.right.ContentsRight
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import javax.inject.Inject

class DownloadVolumeRepositoryImpl @Inject constructor(
    private val downloadVolumeDao: DownloadVolumeDao,
    private val downloadVolumeMapper: DownloadVolumeMapper,
    private val downloadVolumeEntityMapper: DownloadVolumeEntityMapper,
) : DownloadVolumeRepository {
    override suspend fun getDownloadVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadVolume? {
        // Returns null when the DAO finds no row for this user, content and volume; otherwise the
        // entity is mapped to the domain model.
        return downloadVolumeDao.getDownloadVolume(
            userId,
            contentsNo,
            volumeNo
        )?.let { downloadVolumeMapper.map(it) }
    }

    override suspend fun saveDownloadVolumes(vararg downloadVolume: DownloadVolume) {
        // Each volume is mapped to an entity and the array is spread into the vararg insert; with
        // no arguments, an empty array is passed.
        downloadVolumeDao.insert(*downloadVolume.map { downloadVolumeEntityMapper.map(it) }
            .toTypedArray())
    }

    override suspend fun saveVolumeRight(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        right: ContentsRight
    ) {
        // Wraps the single entity in an array so that it fits the DAO's vararg update.
        downloadVolumeDao.updateDownloadVolumeRight(
            *arrayOf(
                DownloadVolumeRightUpdateEntity(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    userId = userId,
                    rightStartDate = right.startDate,
                    rightEndDate = right.endDate,
                    limitOffline = right.limitOffline?.let {
                        LimitOfflineEntity(
                            startDate = it.startDate,
                            endDate = it.endDate
                        )
                    },
                    useType = right.useType
                )
            )
        )
    }

    override suspend fun saveVolumeRights(volumeRightList: List<DownloadVolumeRepository.VolumeRightParam>) {
        downloadVolumeDao.updateVolumeRight(
            *volumeRightList.map {
                // This entity carries no offline-limit fields, so the batch path sets only use
                // type and start and end dates.
                VolumeRightUpdateEntity(
                    contentsNo = it.contentsNo,
                    volumeNo = it.volumeNo,
                    userId = it.userId,
                    useType = it.useType,
                    rightStartDate = it.rightStartDate,
                    rightEndDate = it.rightEndDate
                )
            }.toTypedArray()
        )
    }
}
