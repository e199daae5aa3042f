/*
 * Builds the viewer-info request for the activity's contents, volume and device ID and executes
 * it, returning its result.
 */
package com.naver.series.viewer.oldcomic

import y30.RecentReadViewModel

private class RemoteDataFetcher(private val activity: OldComicViewerActivity) {
    suspend fun fetch() =
        RecentReadViewModel.api().getViewerInfo(activity.getContentsNo(), activity.getVolumeNo(), activity.deviceIDProvider.deviceId())
            .execute()
}
