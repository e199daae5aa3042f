/*
 * Requests a scroll to a volume index, optionally centering it.
 */
package com.naver.series.feature.contents.home.uistate

data class VolumeIndexMoveEvent(val volumeIndex: Int, val centerItem: Boolean)
