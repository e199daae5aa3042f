package com.naver.series.feature.viewer.novel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Building one throws NumberFormatException when size is not a whole number, including when read
 * back from a parcel.
 */
@Parcelize
data class NovelViewerUpdateInfoItemParcelable(
    val src: String,
    val size: String,
    val version: String,
) : Parcelable {
    // Derived from src and size; not written to the parcel.
    private val sizeBytes: Long = size.toLong()
    private val fileName: String = src.substringAfterLast("/")
}
