/*
 * Takes each content item and updates the activity's next volume indicator text and its next
 * volume state.
 */
package com.naver.series.viewer.ui.novel

import content.ContentItem
import com.nhn.android.nbooks.R
import gd0.h_2

/** Next volume indicator update. */
internal class VolumeTitleCollector(
    private val activity: NovelViewerActivity,
) : h_2<ContentItem> {

    override suspend fun a(value: ContentItem) {
        // Uses the generic serial volume string when the item has no volume name.
        val volumeName = value.volumeName ?: activity.getString(R.string.volume_serial)
        val indicatorText = activity.getString(R.string.next_volume_indicator, volumeName)
        // The text is skipped if the indicator view is null, but the state update below still
        // runs.
        activity.nextVolumeIndicator?.setText(indicatorText)
        activity.applyNextVolumeState(value.nextVolumeState)
    }
}
