/*
 * Displays notifications passed in as a serialized list, one at a time, as whichever item the view
 * model currently emits: page notices go into a full-screen partial view and every other type
 * becomes an alert dialog. Each user choice is reported back through viewModel.onPopupDismissed,
 * with a flag for "do not show again". The forced-update and maintenance buttons instead open a
 * link or browser and send the task to the background without reporting. The activity finishes
 * once finishedFlow emits true, and both flows are collected only while the activity is at least
 * STARTED.
 */
package com.telribex.notice.popup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telribex.notice.R
import com.telribex.notice.WebtoonNotice
import com.telribex.notice.model.NotificationData
import com.telribex.notice.model.Timing
import com.telribex.notice.model.Type
import com.telribex.notice.popup.page.PagePopupPartialView
import com.telribex.notice.util.LinkUtil
import com.telribex.notice.util.NoticeLog
import com.telribex.notice.util.createLocalizedContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PopupNotificationActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds the same intent as start without launching it. The list is copied into an
         * ArrayList so it can travel as a Serializable extra, which requires NotificationData to
         * be serializable. FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch it.
         */
        fun createIntent(context: Context, notificationList: List<NotificationData>): Intent {
            val intent = Intent(context, PopupNotificationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notificationData", ArrayList(notificationList))
            return intent
        }

        /**
         * Launches directly. The extra key and flag must match createIntent and the key read in
         * onCreate.
         */
        fun start(context: Context, notificationList: List<NotificationData>) {
            val intent = Intent(context, PopupNotificationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notificationData", ArrayList(notificationList))
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: PopupNotificationViewModel
    private lateinit var localizedContext: Context

    private var partialView: PagePopupPartialView? = null

    private var currentDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unchecked cast: the extra is assumed to be the ArrayList written by createIntent or
        // start. A missing or differently typed extra fails here.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val notificationData = intent.getSerializableExtra("notificationData") as List<NotificationData>

        val factory = PopupNotificationViewModel.ViewModelFactory(WebtoonNotice.controller.dataStore, notificationData)
        // ViewModelProvider keeps the same view model across configuration changes, so the
        // factory's list only seeds it on first creation.
        viewModel = ViewModelProvider(this, factory).get(PopupNotificationViewModel::class.java)

        // Must be set before any dialog is built, because every button label is read from this
        // context.
        localizedContext = createLocalizedContext()

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are ignored, so nothing is shown until the view model provides an
                // item.
                viewModel.currentNotificationFlow.collect { currentNotification ->
                    if (currentNotification != null) {
                        if (currentNotification.type == Type.PAGE) {
                            showPagePopup(currentNotification)
                        } else {
                            showPopup(currentNotification)
                        }
                        // Runs after either show method returns, including the paths that report
                        // the item as dismissed at once (empty contentUrl or unknown type).
                        WebtoonNotice.controller.setPopupEnabled(true)
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true value closes the activity; false emissions are ignored.
                viewModel.finishedFlow.collect { isFinished ->
                    if (isFinished) {
                        finish()
                    }
                }
            }
        }
    }

    private fun showPagePopup(notification: NotificationData) {
        // The content view is set again for every page notice, so the partial view is looked up
        // fresh each time.
        setContentView(R.layout.notice_notification_activity)
        val partialView = findViewById<PagePopupPartialView>(R.id.event_page_partial_view).apply {
            visibility = View.VISIBLE
            listener = object : PagePopupPartialView.EventPageListener {
                override fun onDismiss() {
                    dismissPage(notification)
                }

                override fun onWebViewTouched() {
                }
            }
        }

        // The listener is attached before this check. With an empty URL nothing loads, the item is
        // reported dismissed, and the partialView field keeps its previous value.
        if (notification.contentUrl.isEmpty()) {
            NoticeLog.error("showPageNotice notice contentUrl is empty")
            viewModel.onPopupDismissed(notification)
            return
        }

        partialView.loadNotice(notification)
        // Stored only after loading, so dismissPage and onBackPressed work on the view that is
        // actually showing content.
        this.partialView = partialView
    }

    private fun showPopup(noti: NotificationData) {

        // PAGE is routed to showPagePopup before this method is reached, so it falls into the else
        // branch only if called directly. Any type not listed is logged and reported dismissed
        // without being shown.
        val dialog: Dialog = when (noti.type) {
            Type.SYSTEM -> createSystemDialog(noti)
            Type.LINK -> createLinkDialog(noti)
            Type.UPDATE -> createUpdateDialog(noti)
            Type.FORCE_UPDATE -> createForceUpdateDialog(noti)
            Type.MAINTENANCE -> createMaintenanceDialog(noti)
            else -> {
                NoticeLog.logger?.logError(null, "showPopupNotice unknown type ${noti.type}")
                viewModel.onPopupDismissed(noti)
                return
            }
        }

        // Outside touches never cancel the dialog. Cancelable dialogs can still be cancelled with
        // back, which goes to their cancel listener.
        dialog.setCanceledOnTouchOutside(false)
        // Kept so onDestroy can dismiss it and avoid leaking the window.
        currentDialog = dialog

        try {
            // A failure from show() is only logged as a warning. The item is not reported
            // dismissed in that case.
            dialog.show()
        } catch (e: Exception) {
            NoticeLog.logger?.logWarning(e, "showPopupNotice e:$e")
        }
    }

    /**
     * Not cancelable and has a single button. Pressing it opens the link and minimizes the app
     * without calling onPopupDismissed.
     */
    private fun createForceUpdateDialog(notification: NotificationData): Dialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(notification.title)
        builder.setMessage(notification.body)
        builder.setCancelable(false)


        builder.setPositiveButton(localizedContext.getString(R.string.update)) { dialog: DialogInterface, _: Int ->
            openLinkAndMinimize(dialog, notification)
        }

        return builder.create()
    }

    private fun createLinkDialog(notification: NotificationData): Dialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(notification.title)
        builder.setMessage(notification.body)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog: DialogInterface ->
            dismissPopup(dialog, notification)
        }

        // REPEAT items get three choices: go, later, and do-not-show, where only the last passes
        // true. Other timings get go and close, both reporting a plain dismissal.
        when (notification.timing) {
            Timing.REPEAT -> {
                builder.setPositiveButton(localizedContext.getString(R.string.go_link)) { dialog: DialogInterface, _: Int ->
                    dismissAndOpenLink(dialog, notification)
                }

                builder.setNeutralButton(localizedContext.getString(R.string.later)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification)
                }

                builder.setNegativeButton(localizedContext.getString(R.string.do_not_show)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification, true)
                }
            }

            else -> {
                builder.setPositiveButton(localizedContext.getString(R.string.go_link)) { dialog: DialogInterface, _: Int ->
                    dismissAndOpenLink(dialog, notification)
                }

                builder.setNegativeButton(localizedContext.getString(R.string.close)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification)
                }
            }

        }
        return builder.create()
    }

    /**
     * Not cancelable. Neither button reports a dismissal; both only background the task.
     */
    private fun createMaintenanceDialog(notification: NotificationData): Dialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(notification.title)
        builder.setMessage(notification.body)
        builder.setCancelable(false)

        // The content button appears only when there is a link, and it opens linkUrl in a browser
        // before minimizing.
        if (notification.linkUrl.isNotEmpty()) {
            builder.setPositiveButton(localizedContext.getString(R.string.show_contents)) { dialog: DialogInterface, _: Int ->
                openBrowserAndMinimize(dialog, notification, true)
            }
        }

        // Passes no browser flag, so this button only calls moveTaskToBack.
        builder.setNegativeButton(localizedContext.getString(R.string.terminate)) { dialog: DialogInterface, _: Int ->
            openBrowserAndMinimize(dialog, notification)
        }

        return builder.create()
    }

    private fun createSystemDialog(notification: NotificationData): Dialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(notification.title)
        builder.setMessage(notification.body)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog: DialogInterface ->
            dismissPopup(dialog, notification)
        }

        // REPEAT items offer later or do-not-show. Other timings get a single OK button, which is
        // a plain dismissal.
        when (notification.timing) {
            Timing.REPEAT -> {
                builder.setPositiveButton(localizedContext.getString(R.string.later)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification)
                }

                builder.setNegativeButton(localizedContext.getString(R.string.do_not_show)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification, true)
                }
            }

            else -> {
                builder.setPositiveButton(localizedContext.getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification)
                }
            }

        }
        return builder.create()
    }

    private fun createUpdateDialog(notification: NotificationData): Dialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(notification.title)
        builder.setMessage(notification.body)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog: DialogInterface ->
            dismissPopup(dialog, notification)
        }

        // Every timing shows this button. It reports dismissal first, then opens the link.
        builder.setPositiveButton(localizedContext.getString(R.string.update)) { dialog: DialogInterface, _: Int ->
            openLinkAndDismiss(dialog, notification)
        }

        // REPEAT adds later and do-not-show. Other timings add only close.
        when (notification.timing) {
            Timing.REPEAT -> {
                builder.setNeutralButton(localizedContext.getString(R.string.later)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification)
                }

                builder.setNegativeButton(localizedContext.getString(R.string.do_not_show)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification, true)
                }
            }

            else -> {
                builder.setNegativeButton(localizedContext.getString(R.string.close)) { dialog: DialogInterface, _: Int ->
                    dismissPopup(dialog, notification)
                }
            }

        }

        return builder.create()
    }

    /**
     * dontShowAgain is true only from the do-not-show buttons; every other caller relies on the
     * false default.
     */
    private fun dismissPopup(dialog: DialogInterface, notification: NotificationData, dontShowAgain: Boolean = false) {
        dialog.dismiss()
        viewModel.onPopupDismissed(notification, dontShowAgain)
    }

    private fun dismissPage(notification: NotificationData) {
        // Resets the page view before reporting, so the next item starts from a cleared view.
        partialView?.reset()
        viewModel.onPopupDismissed(notification)
    }

    private fun openLinkAndDismiss(
        dialog: DialogInterface, notification: NotificationData,
    ) {
        dismissPopup(dialog, notification)

        // Tries to open linkUrl in an app first, and falls back to browserLink (a different field)
        // in a browser. There is no empty-URL check here.
        if (!LinkUtil.tryOpenApp(this, notification.linkUrl)) {
            LinkUtil.openBrowser(this, notification.browserLink)
        }
    }

    private fun openLinkAndMinimize(
        dialog: DialogInterface, notification: NotificationData
    ) {
        if (!LinkUtil.tryOpenApp(this, notification.linkUrl)) {
            LinkUtil.openBrowser(this, notification.browserLink)
        }
        // Unlike openLinkAndDismiss, nothing is reported to the view model, so the forced-update
        // item is never dismissed through this path.
        moveTaskToBack(true)
    }

    private fun openBrowserAndMinimize(
        dialog: DialogInterface, notification: NotificationData, sendToBrowser: Boolean = false
    ) {
        // When sendToBrowser is false, the only effect is moving the task to the back.
        if (sendToBrowser) {
            LinkUtil.openBrowser(this, notification.linkUrl)
        }
        moveTaskToBack(true)
    }

    private fun dismissAndOpenLink(
        dialog: DialogInterface, notification: NotificationData,
    ) {
        dismissPopup(dialog, notification)

        // With an empty link, the button acts as a plain dismissal.
        if (notification.linkUrl.isEmpty()) {
            return
        }

        if (!LinkUtil.tryOpenApp(this, notification.linkUrl)) {
            // The fallback here is openExternal on linkUrl, not openBrowser on browserLink as in
            // openLinkAndDismiss.
            LinkUtil.openExternal(notification.linkUrl)
        }
    }

    override fun onDestroy() {
        // Dismisses the last dialog shown so it does not outlive the activity's window.
        currentDialog?.dismiss()
        currentDialog = null
        super.onDestroy()
    }

    // A shown page notice is dismissed instead of leaving the screen.
    override fun onBackPressed() {
        // The current value is read inside a coroutine, so the default back handling runs
        // asynchronously and only when no page notice is showing.
        lifecycleScope.launch {
            val currentNotification = viewModel.currentNotificationFlow.first()
            if (currentNotification != null && currentNotification.type == Type.PAGE) {
                dismissPage(currentNotification)
            } else {
                super.onBackPressed()
            }
        }
    }
}
