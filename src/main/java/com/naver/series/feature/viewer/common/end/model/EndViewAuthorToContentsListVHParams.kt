package com.naver.series.feature.viewer.common.end.model

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.Contents

/**
 * Settings and callbacks for the author contents list; impressions report the integration logs of
 * the shown items.
 */
data class EndViewAuthorToContentsListVHParams(
    val agreeAdultAppointed: Boolean,
    val onClickItem: (Contents) -> Unit,
    val onImpressionItem: (List<IntegrationLog>) -> Unit
)
