package com.naver.series.common.ui.compose.component.bottomsheet.churn

import com.naver.series.domain.model.analytics.IntegrationLog
import androidx.compose.runtime.Immutable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties

/**
 * Immutable lets Compose skip recomposing for equal instances; onClick compares by reference, so a
 * fresh lambda makes instances unequal.
 */
@Immutable
data class ContentsChurnBottomSheetContentProperties(
    val title: String,
    val description: String?,
    val contentTitle: String?,
    val thumbnailProperties: SeriesThumbnailProperties,
    val integrationLogList: List<IntegrationLog>?,
    val onClick: () -> Unit
)
