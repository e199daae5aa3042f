/*
 * Holds one scrap record as exchanged during sync, pairing its reading position, memo and
 * timestamps with domain enums for bookmark, sync and scrap type.
 */
package com.naver.series.data.model.viewer.scrap

import androidx.annotation.Keep

import com.naver.series.domain.model.viewer.ViewerBookmarkType

import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapSyncType
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapType

@Keep
data class ViewerScrapSyncModel(
    val scrapSequence: Long,
    val contentsNo: Int,
    val contentsTitle: String?,
    val volumeNo: Int,
    val location: String?,
    val cfi: String?,
    val scrapAdditionalInfo: String?,
    val bookmarkType: ViewerBookmarkType?,
    val memo: String?,
    val registerDate: Long,
    val updateDate: Long,
    val scrapPercent: Int?,
    val syncType: ViewerScrapSyncType,
    val scrapType: ViewerScrapType,
    val tableOfContents: Int?,
    val thumbnail: String?,
    val displayAuthorName: String?,
    val displayVolumeName: String?,
)
