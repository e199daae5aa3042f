/*
 * Immutable record of one viewer scrap tying a user, contentsNo and volumeNo to a position and
 * optional selected text or memo, with title, author and thumbnail for display.
 */
package com.naver.series.data.model.scrap

import androidx.annotation.Keep
import com.naver.series.domain.model.ServiceType

@Keep
data class ViewerScrapVO(
    val scrapSequence: Long?,
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val serviceType: ServiceType,
    val scrapType: String,
    val uniqueLocation: String,
    val location: String?,
    val cfi: String?,
    val selectedText: String?,
    val selectedType: String,
    val memoText: String?,
    val registerDate: Long?,
    val scrapDate: Long,
    val title: String?,
    val authorName: String?,
    val displayVolumeName: String?,
    val thumbnailUrl: String?,
    val progress: Int,
    val tocIndex: Int?
)
