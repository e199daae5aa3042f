/*
 * Shows dialogs over an Activity without crashing when its window is gone, and fills dialogs with
 * custom content. The public builders chain message, buttons and listeners through the private
 * set*Action helpers, then end in showAlertDialogSafely, which checks the activity before showing
 * and swallows a BadTokenException. awaitConfirm runs the same flow as a suspending call that
 * resumes once the dialog closes or fails to show.
 */
package com.naver.series.extension.android.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.naver.series.extension.android.isActivityAlive
import com.naver.series.extension.android.unwrapActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * A back press or outside touch also runs actionNegative, so cancelling is handled like the
 * negative button.
 */
fun AlertDialog.Builder.showMessageDialog(
    @StringRes message: Int,
    @StringRes positiveTextId: Int = R.string.dialog_ok,
    @StringRes negativeTextId: Int = R.string.dialog_cancel,
    actionPositive: (DialogInterface) -> Unit,
    actionNegative: ((DialogInterface) -> Unit)? = null,
) {
    setMessage(message)
        .setPositiveAction(positiveTextId, actionPositive)
        .setNegativeAction(negativeTextId, actionNegative)
        .setOnCancelListener { dialog ->
            actionNegative?.invoke(dialog)
            dialog.dismiss()
        }
        .showAlertDialogSafely()
}

fun AlertDialog.Builder.showMessageDialogWithText(
    message: CharSequence,
    positiveText: String,
    negativeText: String,
    actionPositive: (DialogInterface) -> Unit,
    actionNegative: ((DialogInterface) -> Unit)? = null,
    title: CharSequence? = null
) {
    // Kept apart from the chain so a null title skips setTitle.
    title?.let { setTitle(it) }
    setMessage(message)
        .setPositiveTextAction(positiveText, actionPositive)
        .setNegativeTextAction(negativeText, actionNegative)
        .setOnCancelListener { dialog ->
            actionNegative?.invoke(dialog)
            dialog.dismiss()
        }
        .showAlertDialogSafely()
}

/**
 * Expression body, so this returns the shown AlertDialog or null, while showMessageTextAlert
 * returns Unit.
 */
fun AlertDialog.Builder.showMessageAlert(
    @StringRes message: Int,
    onClickConfirm: ((DialogInterface) -> Unit)? = null
) =
        setMessage(message)
        .setPositiveAction(R.string.dialog_ok,onClickConfirm)
        .showAlertDialogSafely()

fun AlertDialog.Builder.showMessageTextAlert(
    message: String,
    onClickConfirm: ((DialogInterface) -> Unit)? = null
) {
        setMessage(message)
            .setPositiveAction(R.string.dialog_ok, onClickConfirm)
            .showAlertDialogSafely()
}

/**
 * Returns null when nothing was shown, either because the unwrapped activity is not alive or
 * because the window token was invalid.
 */
fun AlertDialog.Builder.showAlertDialogSafely(): AlertDialog? {
    return if (this.context.unwrapActivity().isActivityAlive()) {
        try {
            this.show()
        } catch (e: WindowManager.BadTokenException) {
            Timber.tag("DialogExtension").w(e)
            null
        }
    } else {
        // The Throwable is created here, so frame 0 is this function and frame 1 is its caller;
        // getOrNull avoids an exception on a short trace.
        val caller = Throwable().stackTrace.getOrNull(1)
        Timber.tag("DialogExtension").w("AlertDialog showSafe failed. caller=$caller")
        null
    }
}

fun Dialog.showDialogSafely() {
    if (this.context.unwrapActivity().isActivityAlive()) {
        try {
            this.show()
        } catch (e: WindowManager.BadTokenException) {
            Timber.tag("DialogExtension").w(e)
        }
    } else {
        val caller = Throwable().stackTrace.getOrNull(1)
        Timber.tag("DialogExtension").w("Dialog showSafe failed. caller=$caller")
    }
}

/**
 * Resumes with Unit on both confirm and cancel, so the caller learns only that the dialog closed,
 * not how.
 */
suspend fun Context.awaitConfirm(
    message: CharSequence,
    positiveTextId: Int = R.string.ok,
) = suspendCancellableCoroutine<Unit> { cont ->
    val dialog = AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positiveTextId) { dialog, _ ->
            if (cont.isActive) cont.resume(Unit)
            dialog.dismiss()
        }
        .setOnCancelListener {
            if (cont.isActive) cont.resume(Unit)
        }
        .showAlertDialogSafely()

    // If the coroutine is cancelled first, the dialog is closed so it does not stay on screen.
    cont.invokeOnCancellation { dialog?.dismiss() }
    // Without this, a dialog that could not be shown would leave the caller suspended forever; the
    // isActive checks keep the continuation from resuming twice.
    if (dialog == null && cont.isActive) cont.resume(Unit)
}

/**
 * ✅ Dialog + ViewBinding
 * @param binding dialog content view binding
 * @param bind 여기서 이벤트 설정이 가능합니다.
 */
fun <T : ViewBinding> Dialog.setBindingContent(
    binding: T,
    bind: Dialog.(T) -> Unit
): Dialog {

    // Must run before setContentView, because Android throws once content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.apply {
        setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }

    setContentView(binding.root)

    // bind runs after the content is set, so the views in binding are already inside the dialog.
    bind(this, binding)
    return this
}

fun Dialog.setViewContent(view: View) {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.apply {
        setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }
    setContentView(view)
}

/**
 * Also returns true when nothing was showing; returns false only when isShowing or dismiss threw.
 */
fun Dialog.dismissIfShowing(): Boolean {
    return try {
        if (isShowing) {
            dismiss()
        }
        true
    } catch (e: Exception) {
        Timber.w(e)
        false
    }
}

//region AlertDialog.Builder extensions (private)

private fun AlertDialog.Builder.setPositiveAction(
    @StringRes positiveTextId: Int,
    onClickConfirm: ((DialogInterface) -> Unit)?
): AlertDialog.Builder {
    // The dialog is dismissed after the callback even when onClickConfirm is null; the other three
    // helpers follow the same pattern.
    return setPositiveButton(positiveTextId) { dialog, _ ->
        onClickConfirm?.invoke(dialog)
        dialog.dismiss()
    }
}

private fun AlertDialog.Builder.setPositiveTextAction(
    positiveText: String,
    onClickConfirm: ((DialogInterface) -> Unit)?
): AlertDialog.Builder {
    return setPositiveButton(positiveText) { dialog, _ ->
        onClickConfirm?.invoke(dialog)
        dialog.dismiss()
    }
}

private fun AlertDialog.Builder.setNegativeAction(
    @StringRes negativeTextId: Int,
    onClickNegative: ((DialogInterface) -> Unit)?
): AlertDialog.Builder {
    return setNegativeButton(negativeTextId) { dialog, _ ->
        onClickNegative?.invoke(dialog)
        dialog.dismiss()
    }
}

private fun AlertDialog.Builder.setNegativeTextAction(
    negativeText: String,
    onClickNegative: ((DialogInterface) -> Unit)?
): AlertDialog.Builder {
    return setNegativeButton(negativeText) { dialog, _ ->
        onClickNegative?.invoke(dialog)
        dialog.dismiss()
    }
}


//endregion

/**
 * 제출 버튼 이벤트를 사용하지 않는, 차단형 AlertDialog
 */
fun AlertDialog.Builder.showBlockingMessage(@StringRes message: Int, blockingAction: () -> Unit) =
    setMessage(message)
        .setPositiveButton(R.string.dialog_ok, DialogInterface::dismissOnOk)
        .setOnDismissListener { blockingAction() }
        .showAlertDialogSafely()

/**
 * blockingAction hangs on dismissal, not on the button, so it also runs after a cancel or a
 * dismiss from other code.
 */
fun AlertDialog.Builder.showBlockingTextMessage(message: String, blockingAction: () -> Unit) =
    setMessage(message)
        .setPositiveButton(R.string.dialog_ok, DialogInterface::dismissDialog)
        .setOnDismissListener { blockingAction() }
        .showAlertDialogSafely()

/**
 * which is ignored; it exists only so the method reference fits the (DialogInterface, Int) click
 * listener signature.
 */
private fun DialogInterface.dismissOnOk(which: Int) = dismiss()

private fun DialogInterface.dismissDialog(which: Int) {
    this.dismiss()
}
