/*
 * Wraps a volume list with a flag telling whether it is offline-mode data.
 */
package com.naver.series.domain.model.contentshome

data class EndVolumeListAndNetworkInfo(
    val endVolumeList: List<*>,
    val isOfflineModeData: Boolean
)
