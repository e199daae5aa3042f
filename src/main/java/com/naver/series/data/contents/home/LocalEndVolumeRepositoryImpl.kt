/*
 * Loads a user's downloaded volumes of one content from the download-state DAO and turns them into
 * domain Volume objects. getVolumeList picks an ascending or descending DAO query and gives each
 * row a rights entity whose use type depends on its end date. Each row then goes through two
 * mappers in turn: first to a volume model entity carrying its sequence and the server time, then
 * to a domain Volume. checkDownloadCompleted looks up a single legacy download record on the IO
 * dispatcher, while getVolumeList runs on the caller's context.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.data.mapper.contentshome.VolumeModelEntityMapper
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.data.model.database.contentshome.RightsInfoEntity
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.repository.contentshome.LocalEndVolumeRepository
import java.util.Calendar
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

@Singleton
internal class LocalEndVolumeRepositoryImpl @Inject constructor(
    private val downloadDao: DownloadStateDao,
    private val volumeModelEntityMapper: VolumeModelEntityMapper,
    private val volumeModelMapper: VolumeModelMapper,
) : LocalEndVolumeRepository {

    // A right ending in 2099 or later is treated as purchased rather than lent.
    private fun isPerpetualRight(rightEndDate: Long?): Boolean {
        // The year is read in the device's default time zone, so an end date near the start of
        // 2099 can fall on either side depending on the zone.
        val calendar: Calendar = Calendar.getInstance()
        // A null end date becomes 0 ms, the epoch, whose year is far below 2099, so a missing date
        // yields LEND.
        calendar.timeInMillis = rightEndDate ?: run { 0 }

        val lastDate = 2099
        return calendar[Calendar.YEAR] >= lastDate
    }

    override suspend fun checkDownloadCompleted(userId: String, contentsNo: Int, volumeNo: Int): Boolean = withContext(Dispatchers.IO) {
        // A missing record and an incomplete one both give false.
        downloadDao.getDownloadLegacy(userId, contentsNo, volumeNo)?.isCompleted == true
    }

    override suspend fun getVolumeList(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int,
        sortOrder: VolumeOrder,
        serverTime: Long
    ): List<Volume> {
        // Only FIRST uses the ascending query; every other VolumeOrder value takes the descending
        // one.
        val localList = when (sortOrder) {
            VolumeOrder.FIRST -> downloadDao.getDownloadListASC(userId, contentsNo, offset, limit)
            else -> downloadDao.getDownloadListDESC(userId, contentsNo, offset, limit)
        }

        return localList
            .mapIndexed { index, localEndVolumeX ->
                val rightsInfo = RightsInfoEntity(
                    useType = if (isPerpetualRight(localEndVolumeX.volume.rightEndDate)) {
                        "BUY"
                    } else {
                        "LEND"
                    },
                    rightStartDate = localEndVolumeX.volume.rightStartDate,
                    rightEndDate = localEndVolumeX.volume.rightEndDate
                )

                // The sequence is the position across the whole list, not the page: with offset
                // 20, the third row gets sequence 22.
                volumeModelEntityMapper.map(
                    VolumeModelEntityMapper.Source.Database(
                        entity = localEndVolumeX,
                        rightsInfoEntity = rightsInfo,
                        sequence = index + offset,
                        serverTime = serverTime
                    )
                )
            }
            .map { volumeModelMapper.map(VolumeModelMapper.Source.Database(it)) }
    }
}
