/*
 * Builds and shows the novel viewer's dialogs for one activity: a resume-reading prompt that
 * suspends until answered, error and login alerts, scrap delete and pick dialogs, text-to-speech
 * notices, a storage-full prompt, a full-screen download-progress overlay and a delayed loading
 * indicator. Theme values come from function parameters read when a dialog is built, so each
 * dialog follows the viewer theme of that moment. The class keeps mutable state only for the
 * progress overlay and the loading indicator. Most alert methods call hideLoading first so a
 * spinner never stays above the alert.
 */
package com.naver.series.feature.viewer.novel.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.common.download.state.DrmDownloadUiState
import com.naver.series.common.ui.databinding.CommonConfirmCancelDialogBinding
import com.naver.series.common.ui.databinding.LayoutDownloadProgressBinding
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.common.ui.extension.applySystemBarColors
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.dialog.SinglePickerDialogBuilder
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.NovelViewerScrapListPickerAdapter
import com.naver.series.extension.createUriIntent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * Callbacks let the owning screen supply current theme and setup state; onFinish is the fallback
 * used to leave the viewer when an error dialog has no handler of its own or the progress overlay
 * is cancelled during first setup.
 */
class NovelViewerDialogDelegate(
    private val activity: AppCompatActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val getCurrentThemeResId: () -> Int,
    private val getCurrentThemeType: () -> BindableViewerThemeType?,
    private val getDownloadUiState: () -> DrmDownloadUiState?,
    private val onDownloadCancel: () -> Unit,
    private val isFirstSetup: () -> Boolean,
    private val onFinish: () -> Unit,
    private val clientLogger: ClientLogger
) {

    /**
     * Non-null exactly while a loading dialog has been created and not yet dismissed through
     * hideLoading.
     */
    private var loadingDialogManager: LoadingDialogManager? = null
    /**
     * Counts showLoading calls made while no loading dialog exists; the delayed show only happens
     * if this is still at least 1 when the delay ends.
     */
    private var loadingRequestCount: Int = 0
    /**
     * Pending delayed show, replaced on each new showLoading call.
     */
    private var loadingJob: Job? = null
    /**
     * Cached overlay reused by every updateDownloadProgress call until
     * dismissDownloadProgressDialog clears it.
     */
    private var downloadProgressDialog: Dialog? = null

    /**
     * Builds a borderless full-window overlay and stores it in downloadProgressDialog as a side
     * effect, so callers only need the return value.
     */
    private fun createDownloadProgressDialog(): Dialog {
        val themeResId = getCurrentThemeResId()
        return Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Inflating through a theme wrapper makes the layout's themed attributes resolve
            // against the current viewer theme, while the dialog window itself keeps its default
            // theme.
            val themeWrapper = ContextThemeWrapper(activity, themeResId)
            val themeType = getCurrentThemeType()
            val binding = LayoutDownloadProgressBinding.inflate(LayoutInflater.from(themeWrapper), null, false)
            setContentView(binding.root)
            // Set after setContentView so the window stretches over the whole screen; the
            // transparent background removes the default dialog frame.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Without a theme type the system bars keep the dialog's default colors.
            if (themeType != null) {
                window?.applySystemBarColors(
                    ContextCompat.getColor(activity, themeType.navigationBarColor),
                    themeType.getStatusBarColor(activity),
                    themeType.lightTheme
                )
            }
            // Backing out of the full-screen progress overlay keeps a running download going and
            // leaves its progress to DrmDownloadService, whose foreground notification already
            // shows it (with its own cancel action).
            setOnCancelListener {
                lifecycleScope.launch {
                    // Only during first setup does cancelling also close the viewer, since there
                    // is no page yet to return to.
                    if (isFirstSetup.invoke()) {
                        onFinish()
                    }
                }
            }
            downloadProgressDialog = this
        }
    }

    /**
     * Resumes with true on the positive button and false on the negative button or on cancel; the
     * isActive checks keep a late click from resuming a continuation that was already cancelled or
     * resumed. The saved time is formatted with a pattern from resources in the Korean locale and
     * inserted into the message template.
     */
    suspend fun confirmRemoteLocation(savedTimeMillis: Long): Boolean = suspendCancellableCoroutine { cont ->
        AlertDialog.Builder(activity, R.style.Theme_Series_Dialog)
            .setTitle(R.string.viewer_continue_read_alert_title)
            .setMessage(
                String.format(
                    activity.getString(R.string.viewer_continue_read_alert),
                    SimpleDateFormat(
                        activity.getString(R.string.viewer_continue_read_time),
                        Locale.KOREA
                    ).format(savedTimeMillis)
                )
            )
            .setPositiveButton(R.string.yes) { _, _ ->
                if (cont.isActive) cont.resume(true)
            }
            .setNegativeButton(R.string.no) { _, _ ->
                if (cont.isActive) cont.resume(false)
            }
            .setOnCancelListener {
                // Back press or an outside touch counts as declining the saved position.
                if (cont.isActive) cont.resume(false)
            }
            .showAlertDialogSafely()
    }

    fun dismissDownloadProgressDialog() {
        // Clearing the reference makes the next progress update build a fresh overlay with the
        // theme current at that time.
        downloadProgressDialog?.dismissIfShowing()
        downloadProgressDialog = null
    }

    fun hideLoading() {
        // The count is clamped so extra hide calls cannot push it negative. If a dialog is showing
        // it is dismissed and the count reset to 0 whatever was pending. Example: two quick
        // showLoading calls before the delay ends give a count of 2; one hideLoading leaves 1 with
        // nothing shown, so the pending job still shows the dialog.
        loadingRequestCount = (loadingRequestCount - 1).coerceAtLeast(0)
        loadingDialogManager?.let { manager ->
            manager.dismiss()
            loadingDialogManager = null
            loadingRequestCount = 0
        }
    }

    fun showCommonAlertDialog(
        message: String?,
        onMoreClick: () -> Unit,
        onCancelClick: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // A null message is shown as empty text rather than failing.
        hideLoading()
        CommonAlertDialogHelper.showConfirmCancelDialog(
            activity,
            message ?: "",
            onMoreClick,
            onCancelClick,
            onDismiss
        )
    }

    fun showIssueDialog(
        issueDescription: String,
        dailyFreePushConfig: Boolean?,
        onConfirm: (Boolean) -> Unit
    ) {
        CommonAlertDialogHelper.createEndDailyFreeDialog(
            activity,
            issueDescription,
            dailyFreePushConfig,
            onConfirm
        ).showDialogSafely()
    }

    fun showUseTypeDialog(
        useType: UseType,
        issueCount: Int,
        welcomeIssueCount: Int?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        CommonAlertDialogHelper.showDailyFreeStartDialog(
            activity,
            lifecycleScope,
            useType,
            issueCount,
            welcomeIssueCount,
            onConfirm,
            onCancel
        )
    }

    fun showNoSpaceLeftDialog(onClickPositive: (() -> Unit)? = null) {
        hideLoading()
        // The positive button runs the optional callback before dismissing; the negative button
        // opens the library storage screen instead.
        Dialog(activity, R.style.Theme_Series_Dialog_Transparent).apply {
            val binding = CommonConfirmCancelDialogBinding.inflate(layoutInflater)
            setViewContent(binding.root)
            binding.textviewTitle.run {
                visibility = View.VISIBLE
                text = activity.getString(R.string.download_no_space_left_dialog_title)
            }
            binding.messageText.run {
                text = activity.getString(R.string.download_no_space_left_dialog_message)
            }
            binding.positiveButton.run {
                text = activity.getString(R.string.ok)
                setOnClickListener {
                    onClickPositive?.invoke()
                    // this@apply is the dialog; inside run, plain this would be the button.
                    this@apply.dismissIfShowing()
                }
            }
            binding.negativeButton.run {
                text = activity.getString(R.string.toolbar_locker)
                setOnClickListener {
                    // CLEAR_TOP with SINGLE_TOP brings an existing storage screen to the front,
                    // finishing the activities above it and passing it the intent, instead of
                    // stacking a second copy.
                    activity.startActivity(
                        activity.createUriIntent(activity.getString(R.string.scheme_naverbooks) + "://library/storage")
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    this@apply.dismissIfShowing()
                }
            }
        }.showDialogSafely()
    }

    fun updateDownloadProgress(percentage: Int) {
        // Lazily creates the overlay on the first update, then reuses it for later percentages.
        val dialog = downloadProgressDialog ?: createDownloadProgressDialog()
        dialog.showDialogSafely()
        // Binding by view id is wrapped in runCatching so a missing view only skips the text and
        // bar update instead of crashing.
        runCatching {
            LayoutDownloadProgressBinding.bind(dialog.findViewById(R.id.layout_download_percent))
        }.getOrNull()?.run {
            // The same integer drives the bar and the label; for example 42 sets progress 42 and
            // formats 42 into the percentage string.
            progressBarDownload.setProgress(percentage)
            textViewDownloadProgress.text = activity.getString(R.string.percentage_with_value, percentage)
        }
    }

    fun showErrorDialog(
        description: CharSequence?,
        onDismiss: (() -> Unit)?
    ) {
        // A null description falls back to the default failure message.
        hideLoading()
        AlertDialog.Builder(activity)
            .setMessage(description ?: activity.getString(R.string.viewer_default_fail_error_message))
            .setPositiveButton(R.string.confirm) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setOnDismissListener {
                // Any dismissal, by button or back press, ends here; with no handler given, the
                // viewer is closed through onFinish.
                if (onDismiss != null) {
                    onDismiss.invoke()
                } else {
                    onFinish()
                }
            }
            .showAlertDialogSafely()
    }

    fun showLoginErrorDialog(
        userId: String,
        onDismiss: () -> Unit
    ) {
        // The user id is written to the warning log before the alert is shown.
        Timber.w("login error : $userId")
        hideLoading()
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.login_info_fail))
            .setPositiveButton(R.string.confirm) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setOnDismissListener { onDismiss.invoke() }
            .showAlertDialogSafely()
    }

    /**
     * Calls are ignored while a loading dialog already exists. Otherwise each call bumps the count
     * and replaces any pending job, so only the latest onCancel is wired to the dialog.
     */
    fun showLoading(needsDelay: Boolean, onCancel: (() -> Unit)?) {
        if (loadingDialogManager != null) {
            return
        }
        loadingRequestCount++
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launch {
            // With the 500 ms delay, a hideLoading inside that window brings a single request's
            // count back to 0, so the check below skips showing and short loads never flash a
            // spinner.
            if (needsDelay) delay(500L)
            if (loadingRequestCount >= 1 && loadingDialogManager == null) {
                // Theme is read after the delay so the dialog matches the theme at the moment it
                // appears.
                val themeResId = getCurrentThemeResId()
                val themeType = getCurrentThemeType()
                loadingDialogManager = LoadingDialogManager(activity, themeResId) { dialog ->
                    dialog.setOnCancelListener { onCancel?.invoke() }
                }
                loadingDialogManager?.showWithOption { dialog ->
                    themeType?.let {
                        dialog.window?.applySystemBarColors(
                            ContextCompat.getColor(activity, it.navigationBarColor),
                            it.getStatusBarColor(activity),
                            it.lightTheme
                        )
                    }
                }
            }
        }
    }

    fun showScrapDeleteConfirmDialog(
        scraps: List<ViewerScrap>,
        onPositiveButton: (List<ViewerScrap>) -> Unit
    ) {
        NovelViewerDefaultAlertDialog.create(activity) {
            // The message template receives the number of scraps; confirming passes the same list
            // back unchanged.
            setMessage(String.format(
                activity.getString(R.string.novel_viewer_scrap_delete_confirm_message),
                scraps.size
            ))
            setCancelButton(R.string.no) { true }
            setConfirmButton(R.string.novel_viewer_delete_confirm_button_text) {
                onPositiveButton(scraps)
                true
            }
        }.showDialogSafely()
    }

    fun showScrapPicker(
        scraps: List<ViewerScrap>,
        onClickConfirm: (ViewerScrap) -> Unit
    ) {
        // The select listener reads the adapter's current selection; with nothing selected the
        // confirm callback is not called.
        val adapter = NovelViewerScrapListPickerAdapter(false, scraps)
        SinglePickerDialogBuilder<ViewerScrap>(activity).apply {
            setAdapter(adapter)
            setTitle(activity.getString(R.string.novel_viewer_highlight_and_memo_select_for_edit_title))
            setOnSelectListener { adapter.getSelectedItem()?.let { onClickConfirm.invoke(it) } }
        }.createDialog().showDialogSafely()
    }

    fun showPaidMultiPurchaseDialog(openPaidMultiPurchase: () -> Unit) {
        NovelViewerDefaultAlertDialog.create(activity) {
            setTitle(activity.getString(R.string.novel_viewer_tts_next_volume_no_right_title))
            setMessage(activity.getString(R.string.novel_viewer_tts_next_volume_no_right_message))
            setConfirmButton(R.string.novel_viewer_tts_goto_multi_purchase) {
                // Both buttons log a click under the same screen and area names, differing only in
                // the action value.
                clientLogger.onClick("VIEWER", "POPUP_SPEECH_FINISH", "OK", null)
                openPaidMultiPurchase()
                true
            }
            setCancelButton(R.string.dialog_close) {
                clientLogger.onClick("VIEWER", "POPUP_SPEECH_FINISH", "CANCEL", null)
                true
            }
        }.showDialogSafely()

        // The impression is logged right after the show request, whichever button is later
        // pressed.
        clientLogger.onImpression("VIEWER", "POPUP_SPEECH_FINISH", "ITEM", null)
    }

    fun showTtsErrorDialog() {
        // A single confirm button, with no cancel choice, just closes the notice.
        NovelViewerDefaultAlertDialog.create(activity) {
            setMessage(activity.getString(R.string.novel_viewer_tts_error_while_playing_simple))
            setConfirmButton(R.string.confirm) { true }
        }.showDialogSafely()
    }
}
