/*
 * Builds and shows short modal dialogs, mostly through AlertDialog.Builder and in two cases
 * through a custom Dialog inflated from CommonConfirmCancelDialogBinding. Each entry point takes a
 * Context, message text or string resources, and the callbacks to run. It wires those callbacks
 * into button, cancel or dismiss listeners and hands the dialog to showAlertDialogSafely or
 * showDialogSafely. Button handlers run the caller's callback before closing the dialog, so the
 * callback still sees it open. Some overloads only delegate, for example showConfirmDialog to
 * showPositiveDialog, while suspendShowChooserDialog turns a two-button choice into a suspending
 * call that resumes once with a DialogResult.
 */
package com.naver.series.common.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.series.common.ui.databinding.CommonConfirmCancelDialogBinding
import com.naver.series.extension.android.toSpanned
import com.naver.series.extension.android.ui.DialogResult
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.navigator.buildViewIntent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Deprecated(
    message = "모듈화 리팩토링을 진행하면서 추후 미사용 예정"
)
class AlertDialogHelper {
    companion object {
        @Deprecated(
            message = "Use DialogExtension.kt",
            replaceWith = ReplaceWith(
                "AlertDialog.Builder(context).showBlockingConfirm(message, blockingAction)",
                "androidx.appcompat.app.AlertDialog",
                "com.naver.series.extension.showBlockingConfirm"
            )
        )
        @JvmStatic
        fun showBlockingDialog(
            context: Context,
            @StringRes message: Int,
            blockingAction: () -> Unit
        ) {
            // blockingAction is tied to dismissal rather than to the button, so it runs however
            // the dialog goes away. OK dismisses it, and a back press or outside touch cancels it,
            // which also dismisses it.
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnDismissListener {
                    blockingAction.invoke()
                }
                .showAlertDialogSafely()
        }

        @JvmStatic
        fun showBlockingDialog(
            context: Context,
            message: String,
            blockingAction: (() -> Unit)?
        ) {
            // Same flow as the resource overload, but the message is a plain String, and a null
            // blockingAction makes dismissal do nothing extra.
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnDismissListener {
                    blockingAction?.invoke()
                }
                .showAlertDialogSafely()
        }

        /**
         * Sets a button's text color only when its resource id is non-null, so a null keeps the
         * color from the inflated layout. Note that the parameter order is negative first, then
         * positive.
         */
        private fun applyButtonTextColors(
            binding: CommonConfirmCancelDialogBinding,
            @ColorRes negativeButtonColor: Int?,
            @ColorRes positiveButtonColor: Int?
        ) {
            negativeButtonColor?.let {
                binding.negativeButton.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        it
                    )
                )
            }

            positiveButtonColor?.let {
                binding.positiveButton.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        it
                    )
                )
            }
        }

        /**
         * Shows the custom two-button layout with a string-resource title and message. Each button
         * runs its callback, if there is one, and then dismissIfShowing closes the dialog. A back
         * press uses Dialog's default cancel, which runs neither callback.
         */
        fun showConfirmCancelDialogRes(
            context: Context,
            @StringRes title: Int?,
            @StringRes message: Int,
            btnPositive: Pair<CharSequence, (() -> Unit)?>,
            btnNegative: Pair<CharSequence, (() -> Unit)?>
        ) {
            Dialog(context, com.naver.series.common.R.style.Theme_Series_Dialog_Transparent).apply {
                val binding = CommonConfirmCancelDialogBinding.inflate(layoutInflater)
                setViewContent(binding.root)

                // Visibility follows title, so a null title removes the title area instead of
                // showing an empty one.
                binding.textviewTitle.isVisible = title != null
                binding.textviewTitle.text = title?.let { context.getString(it) }
                binding.messageText.text = context.getString(message)
                binding.positiveButton.text = btnPositive.first
                binding.negativeButton.text = btnNegative.first
                // The callback runs before the dismiss, so code inside it still sees the dialog
                // showing.
                binding.positiveButton.setOnClickListener {
                    btnPositive.second?.invoke()
                    dismissIfShowing()
                }
                binding.negativeButton.setOnClickListener {
                    btnNegative.second?.invoke()
                    dismissIfShowing()
                }
            }.showDialogSafely()
        }

        /**
         * Same layout and button flow as showConfirmCancelDialogRes, but with plain strings and
         * optional button colors. For example, a non-null positiveButtonColor with a null
         * negativeButtonColor recolors only the positive button.
         */
        fun showConfirmCancelDialog(
            context: Context,
            title: String? = null,
            message: String,
            btnPositive: Pair<CharSequence, (() -> Unit)?>,
            btnNegative: Pair<CharSequence, (() -> Unit)?>,
            @ColorRes positiveButtonColor: Int? = null,
            @ColorRes negativeButtonColor: Int? = null
        ) {
            Dialog(context, com.naver.series.common.R.style.Theme_Series_Dialog_Transparent).apply {
                val binding = CommonConfirmCancelDialogBinding.inflate(layoutInflater)
                // Colors are applied right after inflation, before setViewContent, so the buttons
                // already carry them when they become the dialog's content.
                applyButtonTextColors(binding, negativeButtonColor, positiveButtonColor)
                setViewContent(binding.root)

                binding.textviewTitle.isVisible = title != null
                binding.textviewTitle.text = title
                binding.messageText.text = message
                binding.positiveButton.text = btnPositive.first
                binding.negativeButton.text = btnNegative.first
                binding.positiveButton.setOnClickListener {
                    btnPositive.second?.invoke()
                    dismissIfShowing()
                }
                binding.negativeButton.setOnClickListener {
                    btnNegative.second?.invoke()
                    dismissIfShowing()
                }
            }.showDialogSafely()
        }

        /**
         * Yes/No dialog built from a message resource. actionNegative covers both the No button
         * and a cancel by back press or outside touch. Because dismiss does not fire the cancel
         * listener, tapping No runs actionNegative only once.
         */
        fun showYesNoResDialog(
            context: Context,
            @StringRes message: Int,
            actionPositive: (DialogInterface) -> Unit,
            actionNegative: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.yes) { dialog, _ ->
                    actionPositive(dialog)
                    dialog.dismiss()
                }
                .setNegativeButton(com.naver.series.common.R.string.no) { dialog, _ ->
                    actionNegative?.invoke(dialog)
                    dialog.dismiss()
                }
                .setOnCancelListener { dialog ->
                    actionNegative?.invoke(dialog)
                }
                .showAlertDialogSafely()
        }

        /**
         * The caller supplies the button labels. The negative button does not call actionNegative
         * itself; it calls cancel(), which fires the cancel listener. As a result, the negative
         * button, a back press and an outside touch all reach actionNegative through the same
         * path, once each.
         */
        fun showCustomButtonsDialog(
            context: Context,
            message: CharSequence,
            positiveText: String,
            negativeText: String,
            actionPositive: (DialogInterface) -> Unit,
            actionNegative: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText) { dialog, _ ->
                    actionPositive(dialog)
                    dialog.dismiss()
                }
                .setNegativeButton(negativeText) { dialog, _ ->
                    dialog.cancel()
                }
                .setOnCancelListener { dialog ->
                    actionNegative?.invoke(dialog)
                    dialog.dismiss()
                }
                .showAlertDialogSafely()
        }

        /**
         * OK/Cancel dialog that uses the dialog_ok and dialog_cancel labels. The title is set only
         * when non-null, so null leaves no title area. No cancel listener is set, so a back press
         * or outside touch runs neither action.
         */
        fun showTitledDialog(
            context: Context,
            @StringRes title: Int? = null,
            @StringRes message: Int,
            actionPositive: (DialogInterface) -> Unit,
            actionNegative: ((DialogInterface) -> Unit)? = null
        ) {
            val builder = AlertDialog.Builder(context)

            title?.let {
                builder.setTitle(it)
            }
            builder
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.dialog_ok) { dialog, _ ->
                    actionPositive(dialog)
                    dialog.dismiss()
                }
                .setNegativeButton(com.naver.series.common.R.string.dialog_cancel) { dialog, _ ->
                    actionNegative?.invoke(dialog)
                    dialog.dismiss()
                }
                .showAlertDialogSafely()
        }

        /**
         * Shows only an OK button. Closing the dialog by back press or outside touch skips
         * actionPositive.
         */
        fun showPositiveDialog(
            context: Context,
            @StringRes message: Int,
            actionPositive: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    actionPositive?.invoke(dialog)
                    dialog.dismiss()
                }
                .showAlertDialogSafely()
        }

        /**
         * Shows only an OK button. actionNegative has no button of its own and runs only when the
         * dialog is cancelled by a back press or outside touch.
         */
        fun showPositiveAndCancelDialog(
            context: Context,
            @StringRes message: Int,
            actionPositive: ((DialogInterface) -> Unit)?,
            actionNegative: ((DialogInterface) -> Unit)?
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    actionPositive?.invoke(dialog)
                    dialog.dismiss()
                }
                .setOnCancelListener {
                    actionNegative?.invoke(it)
                }
                .showAlertDialogSafely()
        }

        /**
         * OK-only dialog with a plain-string message. The title is applied inside apply, and only
         * when it is non-null.
         */
        fun showTitledMessageDialog(
            context: Context,
            title: String?,
            message: String,
            actionPositive: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    actionPositive?.invoke(dialog)
                    dialog.dismiss()
                }
                .apply {
                    title?.let { setTitle(title) }
                }
                .showAlertDialogSafely()
        }

        /**
         * The user can close this dialog only with OK, and blockingAction runs from the dismiss
         * listener once OK has dismissed it. setCancelable(false) blocks the back press.
         */
        fun showBlockingMessageDialog(
            context: Context,
            message: String,
            blockingAction: () -> Unit
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setOnDismissListener {
                    blockingAction.invoke()
                }
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .apply {
                    // This call needs the created Dialog because setCanceledOnTouchOutside is a
                    // Dialog method, not a Builder one. That is why create() comes first and
                    // showDialogSafely is used instead of showAlertDialogSafely.
                    setCanceledOnTouchOutside(false)
                }
                .showDialogSafely()
        }

        /**
         * The dialog is not cancelable, so a back press or outside touch does nothing. The user
         * can leave only through OK, which runs actionPositive and then dismisses.
         */
        fun showNonCancelableDialog(
            context: Context,
            @StringRes message: Int,
            actionPositive: ((DialogInterface) -> Unit)?
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    actionPositive?.invoke(dialog)
                    dialog.dismiss()
                }
                .showAlertDialogSafely()
        }

        /**
         * Reuses the custom confirm/cancel layout for a storage-full message. OK runs
         * onClickPositive, which may be null. The negative button, labeled with toolbar_locker,
         * opens the library storage screen before the dialog closes.
         */
        fun showNoSpaceLeftDialog(
            context: Context,
            onClickPositive: (() -> Unit)?
        ) {
            showConfirmCancelDialogRes(
                context = context,
                title = R.string.download_no_space_left_dialog_title,
                message = R.string.download_no_space_left_dialog_message,
                btnPositive = context.getString(com.naver.series.common.R.string.ok) to onClickPositive,
                btnNegative = context.getString(R.string.toolbar_locker) to {
                    // The URI has the form "<scheme_naverbooks>://library/storage", with the
                    // scheme read from a string resource. If the target activity is already in the
                    // task, CLEAR_TOP with SINGLE_TOP removes the activities above it and delivers
                    // the intent to that instance through onNewIntent instead of stacking a new
                    // copy.
                    context.startActivity(
                        context.buildViewIntent("${context.getString(R.string.scheme_naverbooks)}://library/storage")
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            )
        }

        /**
         * String-message counterpart of showYesNoResDialog, but with no cancel listener. A back
         * press or outside touch therefore closes it without running actionNegative.
         */
        fun showYesNoDialog(
            context: Context,
            message: String,
            actionPositive: (DialogInterface) -> Unit,
            actionNegative: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.yes) { dialog, _ ->
                    actionPositive(dialog)
                    dialog.dismiss()
                }
                .setNegativeButton(com.naver.series.common.R.string.no) { dialog, _ ->
                    actionNegative?.invoke(dialog)
                    dialog.dismiss()
                }
                .showAlertDialogSafely()
        }

        /**
         * OK-only dialog with a message resource. onConfirm runs on OK; back or outside touch just
         * closes it.
         */
        fun showConfirmDialog(
            context: Context,
            @StringRes messageId: Int,
            onConfirm: ((DialogInterface) -> Unit)? = null
        ) {
            showPositiveDialog(context, messageId, onConfirm)
        }

        fun showConfirmDialog(
            context: Context,
            message: String?,
            onConfirm: ((DialogInterface) -> Unit)? = null
        ) {
            // Passing null for the title selects the String?-title overload. The message is a
            // String?, which rules out the Int-resource overload, and the four arguments rule out
            // the three-parameter html overload.
            showConfirmDialog(context, null, message, onConfirm)
        }

        /**
         * OK-only dialog with an optional title; a null title shows no title area.
         */
        fun showConfirmDialog(
            context: Context,
            title: String? = null,
            message: String?,
            onConfirm: ((DialogInterface) -> Unit)? = null
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    onConfirm?.invoke(dialog)
                    dialog.dismiss()
                }
                .apply {
                    // setTitle runs only for a non-null title, so the builder keeps its default of
                    // no title.
                    title?.let { setTitle(it) }
                }
                .showAlertDialogSafely()
        }

        /**
         * Same as the title/message form, with the message rendered as HTML.
         */
        fun showConfirmDialog(
            context: Context,
            title: String?,
            html: CharSequence?
        ) {
            // html is turned into a String and passed through toSpanned, and a null html stays
            // null through the safe calls. OK only dismisses the dialog; there is no callback.
            AlertDialog.Builder(context)
                .setMessage(html?.toString()?.toSpanned())
                .setPositiveButton(com.naver.series.common.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .apply {
                    title?.let { setTitle(it) }
                }
                .showAlertDialogSafely()
        }

        /**
         * OK/Cancel dialog; each button runs its callback and closes the dialog. A null title shows
         * no title area.
         */
        fun showConfirmDialog(
            context: Context,
            @StringRes title: Int?,
            @StringRes message: Int,
            onPositiveButtonClick: ((DialogInterface) -> Unit)? = null,
            onNegativeButtonClick: ((DialogInterface) -> Unit)? = null
        ) {
            // Here title and message are resource ids, so setMessage and setTitle take the Int
            // overloads. No cancel listener is set, so a back press or outside touch runs neither
            // callback.
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(com.naver.series.common.R.string.dialog_ok) { dialog, _ ->
                    onPositiveButtonClick?.invoke(dialog)
                    dialog.dismiss()
                }
                .setNegativeButton(com.naver.series.common.R.string.dialog_cancel) { dialog, _ ->
                    onNegativeButtonClick?.invoke(dialog)
                    dialog.dismiss()
                }
                .apply {
                    title?.let { setTitle(it) }
                }
                .showAlertDialogSafely()
        }

        /**
         * OK-only dialog that back and outside touch cannot close, so onConfirm is the only exit.
         */
        fun showConfirmDialogNoCancelable(
            context: Context,
            @StringRes message: Int,
            onConfirm: (DialogInterface) -> Unit
        ) {
            showNonCancelableDialog(context, message, onConfirm)
        }

        /**
         * Suspends until the user answers the update-alarm prompt. It returns OK for the
         * favorite_settings_change_alert_button_text button, and Cancel for No, a back press or an
         * outside touch. The message string goes through toSpanned first.
         */
        suspend fun suspendShowUpdateAlarmDialog(context: Context): DialogResult {
            return suspendShowChooserDialog(
                context = context,
                message = context.getString(R.string.change_update_alarm_setting_message).toSpanned(),
                positiveTextId = com.naver.series.common.R.string.favorite_settings_change_alert_button_text,
                negativeTextId = com.naver.series.common.R.string.no
            )
        }

        /**
         * Resumes the caller exactly once, with the first choice made. Every listener checks
         * isActive before resuming because resuming a completed continuation throws. For example,
         * No resumes with Cancel and then calls cancel(), which fires the cancel listener; that
         * listener's check now fails, so it only dismisses.
         */
        private suspend fun suspendShowChooserDialog(
            context: Context,
            message: CharSequence,
            @StringRes positiveTextId: Int,
            @StringRes negativeTextId: Int
        ): DialogResult = suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveTextId) { dialog, _ ->
                    if (continuation.isActive) {
                        continuation.resume(DialogResult.OK)
                    }
                    dialog.dismiss()
                }
                .setNegativeButton(negativeTextId) { dialog, _ ->
                    if (continuation.isActive) {
                        continuation.resume(DialogResult.Cancel)
                    }
                    dialog.cancel()
                }
                .setOnCancelListener { dialog ->
                    if (continuation.isActive) {
                        continuation.resume(DialogResult.Cancel)
                    }
                    dialog.dismiss()
                }
                .create()

            // The suspension ends through one of the listeners above, or by cancellation, which
            // closes the dialog.
            continuation.invokeOnCancellation {
                // If the calling coroutine is cancelled while the dialog is up, this closes the
                // dialog so it does not outlive the suspended call.
                dialog.dismissIfShowing()
            }
            // The dialog is built with create() and shown only after the cancellation handler is
            // registered.
            dialog.showDialogSafely()
        }
    }
}
