/*
 * Builds and shows three kinds of one-off dialogs: a daily-free result dialog, a confirm/cancel
 * dialog and a daily-free start dialog. Each method inflates its own view binding into a new
 * dialog, fills it from its arguments and wires button callbacks. The end-of-daily-free dialog is
 * returned to the caller unshown. The other two methods call showDialogSafely themselves. No state
 * is shared between calls, so each invocation gets a fresh dialog and binding.
 */
package com.naver.series.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.CommonConfirmCancelDialogBinding
import com.naver.series.common.ui.databinding.DailyFreeStartAlertDialogBinding
import com.naver.series.common.ui.databinding.LayoutEndDailyFreeParticipatedDialogBinding
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.core.ui.dialog.SuspendableConfirmDialog
import com.naver.series.domain.model.common.UseType
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.setDebouncedClickListener
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showDialogSafely

class CommonAlertDialogHelper {

    companion object {

        /**
         * 다이얼로그 생성
         *
         * @param context: 컨텍스트
         * @param description: HTML 형식의 dailyFree 메시지
         * @param isDailyFreePushEnabled: 해당 유저의 dailyFree 무료분 알림받기 여부
         * @param onComplete: 다이얼로그가 닫힐 때 알림받기 체크 여부를 전달받는 동작
         * @return dialog
         */
        fun createEndDailyFreeDialog(
            context: Context,
            description: String,
            isDailyFreePushEnabled: Boolean?,
            onComplete: (Boolean) -> Unit
        ): SuspendableConfirmDialog {
            val dialog = SuspendableConfirmDialog(context)
            val binding = LayoutEndDailyFreeParticipatedDialogBinding.inflate(dialog.layoutInflater)
            // The binding root must be set as the content before the window is styled and
            // returned, or the caller would show an empty dialog.
            dialog.setViewContent(binding.root)

            // Push 설정을 꺼두었을 경우
            val isPushDisabled = isDailyFreePushEnabled?.not() ?: false

            binding.dailyFreeResult.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.dailyFreeDialogClose.setOnClickListener { dialog.dismiss() }
            // isPushDisabled is true only for an explicit false; a null flag counts like true, so
            // the notification row stays hidden when the setting is unknown.
            binding.groupNotification.visibility = if (isPushDisabled) View.VISIBLE else View.GONE
            // Tapping anywhere in the group toggles the checkbox, so the whole row acts as its
            // label.
            binding.groupNotification.setOnClickListener { binding.checkboxNotification.isChecked = !binding.checkboxNotification.isChecked }

            dialog.setOnDismissListener {
                // Reports true only when the box is ticked and push was off. For example, flag
                // false with the box ticked gives true; flag null with the box ticked gives false,
                // because the row was never shown.
                onComplete.invoke(binding.checkboxNotification.isChecked && isPushDisabled)
            }

            // The window background is made transparent so only the inflated layout's own
            // background is drawn.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }

        fun showConfirmCancelDialog(
            context: Context,
            message: String,
            onClickBtnPositive: (() -> Unit),
            onClickBtnNegative: (() -> Unit)?,
            onDismiss: (() -> Unit)? = null
        ) {
            // run makes the dialog the receiver, so layoutInflater, setViewContent and
            // dismissIfShowing below act on this dialog.
            Dialog(context, R.style.Theme_Series_Dialog_Transparent).run {
                val binding = CommonConfirmCancelDialogBinding.inflate(layoutInflater).also { setViewContent(it.root) }
                // The title view is hidden and emptied, so only the message text is shown.
                binding.textviewTitle.apply {
                    visibility = View.GONE
                    text = null
                }
                binding.messageText.text = message
                // Both button labels come from fixed string resources, whatever the caller passes.
                binding.positiveButton.text = context.getString(R.string.blocked_user_dialog_contact)
                binding.negativeButton.text = context.getString(R.string.dialog_close)
                // The callback runs before dismissal, so onDismiss always fires after the button's
                // own action.
                binding.positiveButton.setOnClickListener {
                    onClickBtnPositive.invoke()
                    dismissIfShowing()
                }
                binding.negativeButton.setOnClickListener {
                    onClickBtnNegative?.invoke()
                    dismissIfShowing()
                }

                binding.positiveButton.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.t01))
                }

                // This listener runs on every dismissal, after either button or a back press,
                // because touches outside are ignored below.
                setOnDismissListener {
                    onDismiss?.let {
                        it()
                    }
                }
                setCanceledOnTouchOutside(false)
                showDialogSafely()
            }
        }

        fun showDailyFreeStartDialog(
            context: Context,
            lifecycleScope: LifecycleCoroutineScope,
            useType: UseType,
            dailyFreeIssueCount: Int,
            welcomeFreeIssueCount: Int?,
            actionPositive: () -> Unit,
            actionNegative: () -> Unit
        ) {
            Dialog(context).run {
                val binding = DailyFreeStartAlertDialogBinding.inflate(layoutInflater).also { setViewContent(it.root) }
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Back presses and outside touches cannot close this dialog, so only the two
                // buttons end it.
                setCancelable(false)

                // A null welcome count adds nothing: 3 daily plus null gives 3, and 3 plus 2 gives
                // 5.
                val dailyFreeCountSum = dailyFreeIssueCount + (welcomeFreeIssueCount ?: 0)

                binding.apply {
                    dailyFreeStartDialogMessage2.apply {
                        text = context.getString(R.string.daily_free_start_alert_message_2, dailyFreeCountSum)
                        // The second line is shown whenever a welcome count exists, even when it
                        // is 0.
                        visibility = if (welcomeFreeIssueCount != null) View.VISIBLE else View.GONE
                    }
                    // The main message uses the use-type label and the daily count alone, not the
                    // combined sum.
                    dailyFreeStartDialogMessage.text = HtmlCompat.fromHtml(
                        root.context.getString(
                            R.string.daily_free_start_alert_message,
                            UseTypeLabel.getType(useType.name).displayName,
                            dailyFreeIssueCount
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                    // The clicks are debounced through the given lifecycle scope, and each action
                    // runs before the dialog closes.
                    dialogNegative.setDebouncedClickListener(lifecycleScope) {
                        actionNegative.invoke()
                        dismiss()
                    }

                    dialogPositive.setDebouncedClickListener(lifecycleScope) {
                        actionPositive.invoke()
                        dismiss()
                    }
                }

                showDialogSafely()
            }
        }
    }
}
