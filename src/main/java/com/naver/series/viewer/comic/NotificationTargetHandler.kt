/*
 * Turns a push result's notification into an action chosen by its target type.
 */
package com.naver.series.viewer.comic

import com.naver.series.viewer.model.ResultPushInfo
import jg.UriSchemeLauncher
import mx.FortunePopupDialog
import so.TargetType

/** Opens the target of the pushed notification according to its type. */
internal class NotificationTargetHandler(
    private val result: ResultPushInfo,
    private val activity: ComicViewerActivity,
) : Function0<Unit> {
    override fun invoke() {
        // A missing notification or any other target type does nothing.
        when (result.notification?.targetType) {
            TargetType.URISCHEME -> UriSchemeLauncher.launch(activity, result.notification!!.targetKey)
            TargetType.COOKIE_POPUP -> {
                // Hands the key to the view model before showing the popup, tagged "FORTUNE_POPUP"
                // in the fragment manager.
                activity.getNotificationViewModelOf().handleTargetKey(result.notification!!.targetKey)
                FortunePopupDialog().show(activity.supportFragmentManager, "FORTUNE_POPUP")
            }
            else -> { }
        }
    }
}
