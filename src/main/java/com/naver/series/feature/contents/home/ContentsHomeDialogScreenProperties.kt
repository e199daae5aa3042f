/*
 * Holds three callbacks for the contents home dialogs and returns each one unchanged through its
 * own getter.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.contentshome.Volume

/**
 * As a data class, equality and hashing compare the three function values.
 */
data class ContentsHomeDialogScreenProperties(
    private val selectVolume: (Volume, Boolean) -> Unit,
    private val startRetentionDownloadWork: (Boolean) -> Unit,
    private val removeViewerRecommendInfoKey: () -> Unit,
) {
    fun getRemoveViewerRecommendInfoKey() = removeViewerRecommendInfoKey

    fun getSelectVolume() = selectVolume

    fun getStartRetentionDownloadWork() = startRetentionDownloadWork
}
