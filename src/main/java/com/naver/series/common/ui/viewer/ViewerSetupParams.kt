/*
 * Holds the values a viewer needs to open a given contents volume.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.domain.model.viewer.MetaVolume

data class ViewerSetupParams(
    val contentsNo: Int,
    val volumeNo: Int,
    val requiredRightUpdate: Boolean,
    val volume: MetaVolume?,
)
