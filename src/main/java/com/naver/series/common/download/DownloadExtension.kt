/*
 * Adds extensions that check download completion: a Download counts as complete only when its
 * status is "COMPLETE" and its file is available.
 */
package com.naver.series.common.download

import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.Download
import java.io.File

fun DownloadEntity?.isEntityCompleted(): Boolean {
    return this?.isCompleted == true
}

/**
 * Download가 완료된 상태인지 파일의 존재 여부 까지 체크한다.
 */
fun Download?.isDownloadComplete(): Boolean {
    return this != null && this.status == "COMPLETE" && isFileAvailable()
}

fun Download.isFileAvailable(): Boolean {
    // A non-null cachedIsExist is used without touching the disk.
    return cachedIsExist ?: File(path).exists()
}
