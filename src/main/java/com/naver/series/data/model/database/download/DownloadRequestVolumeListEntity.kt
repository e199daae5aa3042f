/*
 * Room loads one DownloadRequestEntity with every DownloadEntity whose reqId column matches the
 * request's id column, as a single relation result.
 */
package com.naver.series.data.model.database.download

import androidx.room.Embedded
import androidx.room.Relation

data class DownloadRequestVolumeListEntity(
    @Embedded
    val downloadRequest: DownloadRequestEntity,
    @Relation(parentColumn = "id", entityColumn = "reqId")
    val downloadVolumeList: List<DownloadEntity>
)
