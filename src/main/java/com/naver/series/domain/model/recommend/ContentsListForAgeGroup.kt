package com.naver.series.domain.model.recommend

/**
 * contentsList is typed Any, so each element must be cast.
 */
data class ContentsListForAgeGroup(
    val title: String,
    val contentsList: List<Any>,
    val moreInfo: MoreInfo,
    val integrationLogList: List<Any>?,
) {
    data class MoreInfo(
        val userGeneration: Boolean,
        val deepLink: String,
    )
}
