/*
 * Holds the inputs for the volume rights caption; activeRight takes the available right first and
 * falls back to the expired one.
 */
package com.naver.series.feature.contents.home.single.volume.item

import com.naver.series.domain.model.contentshome.RightsInfo
import com.naver.series.domain.model.contentshome.VolumeDrmFileState

data class VolumeItemRightStatusProperties(
    private val free: Boolean,
    val availableRight: RightsInfo?,
    private val expiredRight: RightsInfo?,
    val downloadState : VolumeDrmFileState?,
    val serverTime : Long,
) {
    val activeRight = availableRight ?: expiredRight
    val isFree get() = free
}
