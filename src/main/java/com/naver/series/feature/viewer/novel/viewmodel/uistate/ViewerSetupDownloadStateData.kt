/*
 * Pairs a setup download state with an optional server error message, which is null by default.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

data class ViewerSetupDownloadStateData(
    val viewerSetupDownloadState: ViewerSetupDownloadState,
    val apiErrorMessage: String? = null
)
