package com.naver.series.viewer

import com.naver.series.download.model.DownloadVolume
import com.naver.series.viewer.model.Volume

/**
 * The volume thumbnail falls back to the title thumbnail. The result is always marked unavailable
 * and has no review style.
 */
fun DownloadVolume.convertToViewerVolume(): Volume {
    return Volume(
        contentsNo = contentsNo,
        volumeTitle = displayVolumeName,
        volumeSubTitle = subtitle,
        volumeThumbnailUrl = thumbnail ?: titleThumbnail,
        serialNo = volumeNo,
        isAvailable = false,
        reviewStyle = null,
    )
}
