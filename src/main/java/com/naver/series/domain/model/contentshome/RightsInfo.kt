package com.naver.series.domain.model.contentshome

data class RightsInfo(
    val useType: String,
    val rightStartDate: Long,
    val rightEndDate: Long,
    val limitOffline: LimitOffline? = null,
    val brazeEventList: List<*>? = null
)
