/*
 * Requests rights for the activity's current content and volume, together with the device ID.
 */
package com.naver.series.viewer.comic

import api.ApiClient

internal class FetchRequestLambda(private val activity: ComicViewerActivity) {
    /**
     * execute() runs the call synchronously and returns its response. Any error it throws
     * propagates to the caller.
     */
    suspend operator fun invoke() =
        ApiClient.instance.seriesService().getRights(contentsNo, volumeNo, activity.deviceIdProvider.currentDeviceId()).execute()

    private val contentsNo get() = activity.contentsNo
    private val volumeNo get() = activity.volumeNo
}
