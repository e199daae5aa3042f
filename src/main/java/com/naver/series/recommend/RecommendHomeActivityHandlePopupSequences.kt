/*
 * Runs the home screen's startup dialogs one after another, each suspendShow call returning a
 * dialog result before the next step runs, while model.lastVisibleDialog records which dialog is
 * currently shown. The optional first dialog is either an OS notification prompt or an event push
 * prompt. The front popup from the promotion follows; then the sequence is flagged complete and
 * the activity registers with Braze's in-app message manager.
 */
package com.naver.series.recommend

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.DialogResult
import com.naver.series.common.ui.SuspendableConfirmDialogFragment
import com.naver.series.recommend.model.HomePromotion
import com.naver.series.recommend.model.RecommendHomeDialogType

/**
 * Shows the given OS notification or event push dialog (an accepted event push dialog is
 * followed by the OS notification dialog when system push is off), then the front popup,
 * and finally marks the dialog sequence as complete.
 */
suspend fun RecommendHomeActivity.handlePopupSequences(
    dialogFragment: SuspendableConfirmDialogFragment?,
    content: HomePromotion
) {
    if (dialogFragment is OsNotificationDialogFragment) {
        // The OS prompt is skipped when system notifications are already on, but the front popup
        // still follows.
        if (!OSNotificationSettings.isEnablePushFromSystem(this)) {
            model.lastVisibleDialog = RecommendHomeDialogType.OS_NOTIFICATION
            dialogFragment.suspendShow(
                supportFragmentManager,
                RecommendHomeDialogType.OS_NOTIFICATION.dialogFragmentTag
            )
        }
    } else if (dialogFragment is EventPushDialogFragment) {
        model.lastVisibleDialog = RecommendHomeDialogType.EVENT_PUSH
        val result = dialogFragment.suspendShow(
            supportFragmentManager,
            RecommendHomeDialogType.EVENT_PUSH.dialogFragmentTag
        )

        // A non-OK result skips the OS prompt, and an OK result shows it only if system push is
        // still off.
        if (result is DialogResult.OK && !OSNotificationSettings.isEnablePushFromSystem(this)) {
            model.lastVisibleDialog = RecommendHomeDialogType.OS_NOTIFICATION
            val osDialogFragment = OsNotificationDialogFragment()
            osDialogFragment.suspendShow(
                supportFragmentManager,
                RecommendHomeDialogType.OS_NOTIFICATION.dialogFragmentTag
            )
        }
    }

    model.lastVisibleDialog = RecommendHomeDialogType.FRONT_POPUP
    val fragment = getDialogFragment(content.frontPopup)
    // getDialogFragment may return null; then no front popup shows, but the sequence is still
    // marked complete.
    fragment?.suspendShow(
        supportFragmentManager,
        RecommendHomeDialogType.FRONT_POPUP.dialogFragmentTag
    )
    model.dialogSequenceComplete = true

    BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
}
