/*
 * Logs a warning when the login ID gathered from the view model's user ID flow differs from the
 * user ID in the in-app message's notification.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.extension.kotlin.toList
import timber.log.Timber

private suspend fun NovelViewerActivity.logUserIdMismatch(
	notification: InAppMessage,
) {
	val sLoginId = UserIdFlow(getNovelViewerViewModel().postPassPapiUserId).toList()
	// Nothing is logged when no login ID was gathered.
	if (sLoginId.isNotEmpty() && sLoginId != notification.notification?.userId) {
		Timber.w(
			"Incorrect UserID = { SLoginID = ${sLoginId}, notificationUserId = ${notification.notification?.userId} }"
		)
	}
}
