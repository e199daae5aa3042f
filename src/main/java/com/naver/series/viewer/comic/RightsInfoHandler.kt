/*
 * Responds to loaded rights info in one of two ways: it reloads the volume in place, or it first
 * asks the user to confirm a download. The rights info passed in is never read. Only the download
 * captured at construction decides which branch runs.
 */
package com.naver.series.viewer.comic

import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.download.DownloadConfirmHelper
import com.naver.series.download.model.Download
import com.naver.series.home.model.MetaVolumeItem
import downloadstate.isValid

internal class RightsInfoHandler(
    private val download: Download,
    private val activity: ComicViewerActivity,
    private val item: MetaVolumeItem
) : (RightsInfoVO) -> Unit {

    // if download is valid, reload the volume
    // otherwise ask for confirmation first
    override fun invoke(p1: RightsInfoVO) {
        onRightsLoaded(p1)
    }

    private fun onRightsLoaded(vo: RightsInfoVO) {
        if (download.isValid()) {
            // The reload pairs the activity's content number with the item's volume number.
            activity.reloadVolumeOf(activity.contentsNo, item.volumeNo)
        } else {
            // The confirm callback later switches to the item's volume, whatever the user answers.
            DownloadConfirmHelper.show(activity, DownloadConfirmCallback(activity, item))
        }
    }
}
