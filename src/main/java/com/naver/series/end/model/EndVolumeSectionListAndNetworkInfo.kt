/*
 * Wraps volume sections with a flag marking them as offline-mode data.
 */
package com.naver.series.end.model

data class EndVolumeSectionListAndNetworkInfo(
    val endVolumeSectionList: List<EndVolumeSection>,
    val isOfflineModeData: Boolean
)
