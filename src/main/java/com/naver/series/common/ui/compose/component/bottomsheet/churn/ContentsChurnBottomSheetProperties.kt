package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.recommend.ContentsChurn

@Immutable
data class ContentsChurnBottomSheetProperties(
    val startViewer: (contentsId: String, seriesId: String?, episodeId: String?, title: String?, integrationLogList: List<*>?) -> Unit,
    val onClickCta: (ContentsChurn.RecommendInfo.Forward.Episode, List<*>?) -> Unit,
    val onClickContentsHome: (ContentsChurn.Type) -> Unit,
    val onDismiss: () -> Unit,
    val updateViewTime: () -> Unit
)
