/*
 * Requests content for the activity's contents number, volume number and device id, then returns
 * the result of execute untyped.
 */
package com.naver.series.viewer.oldcomic

import api.ApiHolder
import kotlinx.coroutines.CoroutineScope

class RemoteFetchTask(private val activity: OldComicViewerActivity) : suspend (CoroutineScope) -> Any? {
	/**
	 * The scope argument is never used.
	 */
	override suspend fun invoke(scope: CoroutineScope): Any? {
		return ApiHolder.client.contentApi().fetchContent(
			contentsNo = activity.contentsNo2,
			volumeNo = activity.volumeNo,
			deviceId = activity.deviceIDProvider.deviceId
		).execute()
	}
}
