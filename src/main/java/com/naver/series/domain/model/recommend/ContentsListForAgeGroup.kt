/*
 * Groups a titled content list for an age group with a more-info deep link and optional logs; the
 * list elements are typed Any.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog

data class ContentsListForAgeGroup(
    val title: String,
    val contentsList: List<Any>,
    val moreInfo: MoreInfo,
    val integrationLogList: List<IntegrationLog>?,
) {
    data class MoreInfo(
        val userGeneration: Boolean,
        val deepLink: String,
    )
}
