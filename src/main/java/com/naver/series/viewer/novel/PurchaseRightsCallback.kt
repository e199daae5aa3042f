/*
 * Ignores the returned rights info and starts downloading the given volume once the network check
 * passes.
 */
package com.naver.series.viewer.novel

import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.end.model.RightsInfo
import com.naver.series.home.model.MetaVolumeItem

private class PurchaseRightsCallback(
    private val activity: NovelViewerActivity,
    private val volume: MetaVolumeItem
) : (RightsInfo) -> Unit {
    override fun invoke(it: RightsInfo) {
        DownloadNetworkUtils.checkEnableNetwork(activity, { activity.download(volume.volumeNo) })
    }
}
