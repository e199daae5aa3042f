package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.domain.model.viewer.StarScore

/**
 * DO NOT Serializable
 */
data class NovelViewerEndViewUiData(
    val previewComment: PreviewComment? = null,
    val showPreviewComment: Boolean = false,
    val isConcern: Boolean? = null,
    val userStarScore: StarScore? = null,
    val itemToContentsSeedIndex: Int = 0,
    val userToContentsSeedIndex: Int = 0,
)
