package com.naver.series.home.common

import com.naver.series.analytics.AdjustEventModel
import com.naver.series.core.nstat.NdsEventModel

/**
 *  concat nds and adjust event model
 */
data class ConcatEventModel(
        val ndsEventModel: NdsEventModel? = null,
        val adjustEventModel: AdjustEventModel? = null
)
