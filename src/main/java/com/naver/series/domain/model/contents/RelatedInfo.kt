/*
 * Plain holder for a related entry: category, description and deeplink strings, with optional
 * banner type, event info and logs.
 */
package com.naver.series.domain.model.contents

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventInfo

data class RelatedInfo (
        val category : String,
        val description : String,
        val deeplink : String,
        val type : BannerType?,
        val eventInfo: EventInfo?,
        val integrationLogList : List<IntegrationLog>?
)
