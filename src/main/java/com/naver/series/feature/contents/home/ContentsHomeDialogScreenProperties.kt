package com.naver.series.feature.contents.home

/**
 * Getters return the stored lambdas without calling them; callers must invoke them.
 */
data class ContentsHomeDialogScreenProperties(
    private val selectVolume: (Volume, VolumeState) -> Unit,
    private val startRetentionDownloadWork: (Title?) -> Unit,
    private val removeViewerRecommendInfoKey: () -> Unit,
) {
    fun getRemoveViewerRecommendInfoKey() = removeViewerRecommendInfoKey

    fun getSelectVolume() = selectVolume

    fun getStartRetentionDownloadWork() = startRetentionDownloadWork
}
