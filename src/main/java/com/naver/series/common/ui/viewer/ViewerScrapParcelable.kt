/*
 * Holds one viewer scrap record as a Parcelable, so it can be written to a Parcel, for example
 * inside an Intent or Bundle.
 */
package com.naver.series.common.ui.viewer

import android.os.Parcelable
import com.naver.series.domain.model.common.ServiceType
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates the parcel code from the constructor properties, so their order
 * and types decide the parceled form; nullable fields such as scrapSequence and tocIndex may be
 * absent.
 */
@Parcelize
data class ViewerScrapParcelable(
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
    val tocIndex: Int?,
) : Parcelable
