/*
 * Pairs a novel download state with an optional error message.
 */
package com.naver.series.domain.viewer.model

data class NovelDownloadCheckResult(
    val state: NovelDownloadState,
    val errorMessage: String? = null,
)
