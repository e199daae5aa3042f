/*
 * Carries the size, date and rights data for a volume's caption. The available right takes
 * precedence over the expired one.
 */
package com.naver.series.feature.contents.home.single.volume.item

import com.naver.series.domain.model.contentshome.RightsInfo

data class VolumeItemDescriptionProperties(
    val mobileFileSize: Long,
    val serviceDate: Long,
    private val availableRight: RightsInfo?,
    private val expiredRight: RightsInfo?,
) {
    /**
     * This value is set once at construction. The expired right is used only when the available
     * right is null, and it is null when both are.
     */
    val rightsInfo: RightsInfo? = availableRight ?: expiredRight
}
