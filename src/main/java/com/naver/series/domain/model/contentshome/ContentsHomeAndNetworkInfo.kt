/*
 * Pairs contents-home data with a flag telling whether it is offline-mode data.
 */
package com.naver.series.domain.model.contentshome

data class ContentsHomeAndNetworkInfo(
    val contentsHome: ContentsHome,
    val isOfflineModeData: Boolean
)
