/*
 * Acts on the push info returned to the viewer: the notification's target type decides whether its
 * target key is opened as an external link or the fortune popup is shown.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.data.model.viewer.ResultPushInfoResponse
import fortune.FortunePopupDialog
import notification.NotificationTargetType
import utils.ExternalLinkLauncher

internal class NovelViewerActivityPushNotificationHandler(
    val response: ResultPushInfoResponse,
    val activity: NovelViewerActivity
) : Function0<Unit> {

    override fun invoke() {
        handle()
    }

    fun handle() {
        // A missing notification passes a null target type to fromTargetType; any type other than
        // the two handled below does nothing.
        val targetType = NotificationTargetType.fromTargetType(response.notification?.targetType)
        when (targetType) {
            NotificationTargetType.URISCHEME -> {
                ExternalLinkLauncher.open(activity, response.notification?.targetKey)
            }
            NotificationTargetType.COOKIE_POPUP -> {
                val notification = response.notification?.targetKey
                // The target key is handed to fortuneNavigator before the popup is shown under the
                // tag FORTUNE_POPUP.
                activity.fortuneNavigator.showTarget(notification)
                val fortunePopupDialog = FortunePopupDialog()
                fortunePopupDialog.show(activity.supportFragmentManager, "FORTUNE_POPUP")
            }
            else -> {}
        }
    }
}
