/*
 * Tags WorkManager download requests with a type, a contents number and a creation time, then
 * reads those tags back to watch, check and cancel one contents item's downloads. Requests must be
 * built with addDownloadTags, because every lookup here keeps only works carrying the exact
 * "contentsNo=" tag. getDownloadWorkInfo watches two fixed type tags and picks the newest work by
 * its parsed creation time. hasUnfinishedDownload and stopDownload share a one-shot query by a
 * caller-given tag through getDownloadWorks.
 */
@file:JvmName("DownloadWorkerCommonKt")

package com.naver.series.feature.contents.home.single.ui.download

import androidx.lifecycle.asFlow
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.naver.series.extension.android.awaitWorkInfosByTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun OneTimeWorkRequest.Builder.addDownloadTags(
    workTypeTag: String,
    contentsNo: Int
): OneTimeWorkRequest.Builder {
    addTag(workTypeTag)
    addTag("contentsNo=$contentsNo")
    // The tag holds wall-clock milliseconds, so two requests built in the same millisecond tie,
    // and maxByOrNull then keeps the first one it meets.
    addTag("createdAt=${System.currentTimeMillis()}")
    return this
}

// Emits the most recently created download work of the given contents, or null if there is none.
internal fun WorkManager.getDownloadWorkInfo(contentsNo: Int): Flow<WorkInfo?> {
    val liveData = getWorkInfosLiveData(
        WorkQuery.Builder
            .fromTags(listOf("retentionVolume", "bundleContents"))
            .build()
    )
    // The LiveData emits again on every state change of a matching work, and each emission is
    // filtered down to this contents number.
    return liveData.asFlow()
        .map { infos ->
            infos.filter { it.tags.contains("contentsNo=$contentsNo") }
                .maxByOrNull { it.parseCreatedAt() }
        }
        .flowOn(Dispatchers.IO)
}

private suspend fun WorkManager.getDownloadWorks(contentsNo: Int, tag: String): List<WorkInfo> {
    return awaitWorkInfosByTag(tag).filter { it.tags.contains("contentsNo=$contentsNo") }
}

suspend fun WorkManager.hasUnfinishedDownload(contentsNo: Int, tag: String): Boolean {
    val workInfos = getDownloadWorks(contentsNo, tag)
    if (workInfos.isEmpty()) return false
    return workInfos.any { !it.state.isFinished }
}

/**
 * A work with no createdAt tag, or a non-numeric value, gets -1, so it loses to any work with a
 * valid time when the newest is picked.
 */
private fun WorkInfo.parseCreatedAt(): Long {
    return tags
        .firstOrNull { it.startsWith("createdAt=") }
        ?.removePrefix("createdAt=")
        ?.toLongOrNull() ?: -1L
}

suspend fun WorkManager.stopDownload(contentsNo: Int, tag: String) {
    getDownloadWorks(contentsNo, tag)
        .forEach {
            // Works in a finished state are skipped, so only enqueued, running or blocked works
            // are cancelled.
            if (!it.state.isFinished) {
                cancelWorkById(it.id)
            }
        }
}
