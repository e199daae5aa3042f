package com.naver.series.common.ui.home.parameter

import android.view.MotionEvent
import com.naver.series.domain.model.contents.Contents

/**
 * ndsEventAction defaults to null, so callers that send no stat events can leave it out.
 */
class VerticalListWithSmallPortraitThumbnailParams constructor(
    val isDisplayTimeDealRemainDate: Boolean = false,
    val currentTime: Long,
    val ndsEventAction: ((NdsEvent<SeriesActionType>) -> Unit)? = null,
    val loadThumbnail: (Int, Int, (Boolean) -> Unit) -> Unit,
    val onClickItem: (Int, Contents, ClickType, String?) -> Unit,
    val onImpression: (MotionEvent) -> Unit,
)
