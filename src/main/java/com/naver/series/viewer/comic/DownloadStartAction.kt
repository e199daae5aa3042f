/*
 * Captures a volume item and its download state as a no-argument action. When called, the action
 * runs the viewer activity's volume action with both.
 */
package com.naver.series.viewer.comic

import com.naver.series.download.model.Download
import com.naver.series.home.model.MetaVolumeItem

internal class DownloadStartAction(
    private val activity: ComicViewerActivity,
    private val item: MetaVolumeItem,
    private val isDownloaded: Download
) : () -> Unit {

    override fun invoke() {
        activity.runVolumeAction(item, isDownloaded)
    }
}
