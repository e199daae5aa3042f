package com.naver.series.data.model.database.download

import androidx.annotation.Keep

/**
 * 다운로드한 컨텐츠에 대한 데이터 모델
 */
@Keep
data class DownloadContentsEntity(
    val contentsNo: Int,
    val title: String,
    val titleThumbnail: String,
    val volumeUnitName: String,
    val volumeCount: Int,
    val diskSpace: Long,
)
