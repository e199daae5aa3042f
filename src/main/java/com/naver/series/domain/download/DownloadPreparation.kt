/*
 * Pairs a content's rights with the URL of its DRM file.
 */
package com.naver.series.domain.download

import com.naver.series.domain.model.right.ContentsRight

data class DownloadPreparation(
    val contentsRight: ContentsRight,
    val drmFileUrl: String
)
