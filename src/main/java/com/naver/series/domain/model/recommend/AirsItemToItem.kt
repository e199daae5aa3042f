/*
 * Titled list of AirsItemToItemContents; the list is non-null, while integration logs may be null.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog

data class AirsItemToItem(
        val title: String,
        val description: String,
        val contentsList: List<AirsItemToItemContents>,
        val integrationLogList: List<IntegrationLog>?
)
