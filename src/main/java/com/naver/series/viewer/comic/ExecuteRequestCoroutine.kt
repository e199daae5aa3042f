/*
 * Requests viewer info for the activity's current content number, volume number and device id,
 * returning what execute() gives back.
 */
package com.naver.series.viewer.comic

import api.ApiProvider

private class ExecuteRequestCoroutine(private val activity: ComicViewerActivity) {
    suspend fun run() = ApiProvider.seriesApi().getViewerInfo(
        activity.getContentsNo3(),
        activity.getVolumeNo(),
        activity.getDeviceIdProvider().getDeviceId()
    ).execute()
}
