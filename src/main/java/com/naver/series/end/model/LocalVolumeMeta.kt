package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.download.DownloadVolumeEntity
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.extension.RightContentsEditViewModel
import rights.RightsChecker
import com.naver.series.common.manager.ServerTimeManager

@Keep
data class LocalVolumeMeta(
    val volume: DownloadVolumeEntity,
    val contentLength: Long,
    val viewDate: Long?
) {
    /**
     * Builds a VolumeModelVO from downloaded data alone. Coin, point and payment fields are null,
     * currentReadNo is 0 and pageOrder is -1.
     */
    fun convertToVolumeModel(sequence: Int): VolumeModelVO {
        val rightEndDate = if (RightsChecker.isBuyRight(volume.rightEndDate)) "BUY" else "LEND"
        val rightsInfoVO = RightsInfoVO(
            rightEndDate,
            volume.rightStartDate,
            volume.rightEndDate
        )
        // Server time is used, so changing the device clock does not extend or end a right.
        val now = ServerTimeManager.currentTimeMillis()
        // Strictly greater: an end date equal to now counts as no longer valid.
        val isRight = rightsInfoVO.rightEndDate > now
        // A missing thumbnail or name becomes an empty string instead of null.
        val thumbnailId = volume.thumbnail.orEmpty()
        val volumeName = volume.displayVolumeName.orEmpty()

        return VolumeModelVO(
            userId = volume.userId,
            contentsNo = volume.contentsNo,
            volumeNo = volume.volumeNo,
            thumbnailId = thumbnailId,
            volumeName = volumeName,
            myRemainedCoinNumber = null,
            myRemainedComicCoinNumber = false,
            point = null,
            contentLength = contentLength,
            currentReadNo = 0,
            isLend = false,
            displayLendReadType = if (isRight) rightsInfoVO else null,
            displayBuyReadType = if (isRight) null else rightsInfoVO,
            sequence = sequence,
            paymentInfo = null,
            pageOrder = -1,
            viewDate = viewDate?.let { RightContentsEditViewModel.toViewDate(it) }
        )

    }
}
