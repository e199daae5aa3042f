/*
 * Pairs an untyped push info list with an optional list of Braze events.
 */
package com.naver.series.domain.model.viewer

import com.naver.series.domain.model.braze.BrazeEvent

data class ContentsDownloadMissionResult(
    val pushInfoList: List<Any?>,
    val brazeEventList: List<BrazeEvent>?
)
