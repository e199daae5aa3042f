package com.naver.series.domain.model.viewer

/**
 * pushInfoList is never null but may be empty, while brazeEventList may be null.
 */
data class ContentsDownloadMissionResult(
    val pushInfoList: List<Any?>,
    val brazeEventList: List<Any?>?
)
