/*
 * Reads a page of downloaded volumes from the download DAO in ascending or descending order. It
 * then converts each row into a volume model that carries its absolute position in the full list.
 */
package com.naver.series.end.repository

import com.naver.series.download.dao.DownloadDao
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.VolumeModelVO
import javax.inject.Inject

class LocalEndVolumeRepositoryImpl @Inject constructor(
    private val downloadDao: DownloadDao
) : LocalEndVolumeRepository {

    override suspend fun getVolumeList(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int,
        sortOrder: VolumeOrder
    ): List<VolumeModelVO> {
        // Only FIRST gives ascending order, and every other VolumeOrder value falls through to
        // descending.
        return when (sortOrder) {
            VolumeOrder.FIRST -> downloadDao.getDownloadListASC(userId, contentsNo, offset, limit)
            else -> downloadDao.getDownloadListDESC(userId, contentsNo, offset, limit)
        }.mapIndexed { index, volumeMeta ->
            volumeMeta.convertToVolumeModel(offset + index) }
    }

}
