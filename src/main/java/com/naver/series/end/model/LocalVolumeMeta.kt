package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.download.DownloadVolumeEntity
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.extension.kotlin.formatIsoDateTimeSeoul
import java.util.Calendar

@Keep
data class LocalVolumeMeta(
    val volume: DownloadVolumeEntity,
    val contentLength: Long,
    val viewDate: Long?
) {
    /**
     * Builds a VolumeModelVO from downloaded data alone, as the live local volume list does
     * (data/mapper/contentshome/VolumeModelEntityMapper, Database source): the server-only fields
     * are empty (subtitle, stateBadge and landingType null, limitLatestVolume and free false,
     * serviceDate 0, volumeOrderNo -1).
     */
    fun convertToVolumeModel(sequence: Int): VolumeModelVO {
        // An end date in 2099 or later is a purchased right, any other a lent one.
        val endYear = Calendar.getInstance().apply { timeInMillis = volume.rightEndDate }[Calendar.YEAR]
        val useType = if (endYear >= 2099) "BUY" else "LEND"
        val rightsInfoVO = RightsInfoVO(
            useType,
            volume.rightStartDate,
            volume.rightEndDate
        )
        // Server time is used, so changing the device clock does not extend or end a right.
        val now = ServerTimeManager.getCurrentTimeMillis()
        // Strictly greater: an end date equal to now counts as no longer valid.
        val isRight = rightsInfoVO.rightEndDate > now

        return VolumeModelVO(
            userId = volume.userId,
            contentsNo = volume.contentsNo,
            volumeNo = volume.volumeNo,
            // A missing thumbnail or name becomes an empty string instead of null.
            thumbnailUrl = volume.thumbnail.orEmpty(),
            displayVolumeName = volume.displayVolumeName.orEmpty(),
            subtitle = null,
            limitLatestVolume = false,
            stateBadge = null,
            mobileFileSize = contentLength,
            serviceDate = 0L,
            free = false,
            availableRight = if (isRight) rightsInfoVO else null,
            expiredRight = if (isRight) null else rightsInfoVO,
            volumeIndex = sequence,
            landingType = null,
            volumeOrderNo = -1,
            viewDate = viewDate?.formatIsoDateTimeSeoul()
        )
    }
}
