/*
 * Bundles the three flags and the tap callback for the stopped-volume row.
 */
package com.naver.series.feature.contents.home.single.volume.footer

data class MoveToNoneServiceVolumeButtonProperties(
    private val isInService: Boolean,
    private val hasAvailableVolume: Boolean,
    private val hasStoppedVolume: Boolean,
    val onClickButton: () -> Unit,
) {
    /**
     * Computed once at construction, so any single false flag hides the row.
     */
    val visible: Boolean = isInService && hasAvailableVolume && hasStoppedVolume
}
