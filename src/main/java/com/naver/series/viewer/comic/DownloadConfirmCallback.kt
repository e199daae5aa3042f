/*
 * Handles the answer to the download confirmation and then moves the viewer to the item's volume.
 */
package com.naver.series.viewer.comic

import com.naver.series.home.model.MetaVolumeItem

internal class DownloadConfirmCallback(
    private val activity: ComicViewerActivity,
    private val item: MetaVolumeItem
) : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        onConfirmed(p1)
    }

    private fun onConfirmed(it: Boolean?) {
        // Only an explicit true accepts the download; false and null skip it, but the switch below
        // still runs.
        if (it == true) activity.viewerViewModel.onDownloadAccepted()
        activity.switchVolumeOf(item.volumeNo)
    }
}
