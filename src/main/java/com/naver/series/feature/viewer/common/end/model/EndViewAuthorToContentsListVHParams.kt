package com.naver.series.feature.viewer.common.end.model

import com.naver.series.domain.model.contents.Contents

/**
 * Settings and callbacks for the author contents list; contentsNo may be null.
 */
data class EndViewAuthorToContentsListVHParams(
    val agreeAdultAppointed: Boolean,
    val onClickItem: (Contents) -> Unit,
    val onImpressionItem: (contentsNo: String?) -> Unit
)
