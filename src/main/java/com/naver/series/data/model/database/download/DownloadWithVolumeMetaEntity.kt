/*
 * Room result row: the volume's columns are read in via @Embedded, beside its status and byte
 * counts.
 */
package com.naver.series.data.model.database.download

import androidx.annotation.Keep
import androidx.room.Embedded
import com.naver.series.domain.model.download.DownloadStatus

@Keep
data class DownloadWithVolumeMetaEntity(
    @Embedded val volume: DownloadVolumeEntity,
    val status: DownloadStatus,
    val downloadLength: Long,
    val contentLength: Long
)
