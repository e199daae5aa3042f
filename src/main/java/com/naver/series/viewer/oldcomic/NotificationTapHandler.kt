/*
 * Handles a tapped push notification by its target type: a cookie popup stores the target key on
 * the navigator and shows the fortune dialog, and a URI scheme launches the key as an external
 * link.
 */
package com.naver.series.viewer.oldcomic

import au.NotificationTargetType
import com.naver.series.data.model.viewer.ResultPushInfoResponse
import ek.ExternalLinkLauncher
import tk.FortunePopupDialog

private class NotificationTapHandler(
    private val response: ResultPushInfoResponse,
    private val activity: OldComicViewerActivity
) : () -> Unit {
    override fun invoke() {
        // Other target types fall through and do nothing.
        when (NotificationTargetType.from(response.notification?.targetType)) {
            NotificationTargetType.COOKIE_POPUP -> {
                activity.navigator.setTargetKey(response.notification?.targetKey)
                FortunePopupDialog().show(activity.supportFragmentManager, "FORTUNE_POPUP")
                return
            }

            NotificationTargetType.URISCHEME -> ExternalLinkLauncher.launch(activity, response.notification?.targetKey)
            else -> {
            }
        }
    }
}
