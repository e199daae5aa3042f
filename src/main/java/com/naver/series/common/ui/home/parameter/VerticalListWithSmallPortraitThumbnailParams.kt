package com.naver.series.common.ui.home.parameter

import android.view.View
import android.widget.ImageView
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents

/**
 * ndsEventAction defaults to null, so callers that send no stat events can leave it out.
 * onClickItem receives the clicked row's view, contentsNo, service type and integration logs;
 * onImpression receives the shown row's integration logs.
 */
class VerticalListWithSmallPortraitThumbnailParams constructor(
    val isDisplayTimeDealRemainDate: Boolean = false,
    val currentTime: Long,
    val ndsEventAction: ((Contents) -> NdsEventModel?)? = null,
    val loadThumbnail: (ImageView, String?, Boolean) -> Unit,
    val onClickItem: (View, Int, ServiceType, List<IntegrationLog>?) -> Unit,
    val onImpression: (List<IntegrationLog>?) -> Unit,
)
