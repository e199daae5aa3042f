/*
 * Implements DeprecatedAlertDialogHelper by passing each request, together with the injected
 * activity context, to a matching AlertDialogHelper function. The only state is that context. Hilt
 * gives each activity one instance, so dialogs attach to the activity that asked for them.
 */
package com.naver.series.common.ui

import android.content.Context
import android.content.DialogInterface
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.extension.android.ui.DialogResult
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ActivityContext

@ActivityScoped
class DeprecatedAlertDialogHelperImpl @Inject constructor(
    @ActivityContext private val context: Context
) : DeprecatedAlertDialogHelper {
    override fun showConfirmDialog(
        message: Int,
        actionPositive: ((DialogInterface) -> Unit)?,
        actionNegative: ((DialogInterface) -> Unit)?
    ) {
        // Null callbacks are passed on unchanged, and AlertDialogHelper decides what they mean for
        // the buttons.
        AlertDialogHelper.showPositiveAndCancelDialog(context, message, actionPositive, actionNegative)
    }

    override fun showMessageDialog(message: String, blockingAction: () -> Unit) {
        AlertDialogHelper.showBlockingMessageDialog(context, message, blockingAction)
    }

    /**
     * Suspends the caller until AlertDialogHelper.suspendShowUpdateAlarmDialog returns, then hands
     * back its DialogResult as is.
     */
    override suspend fun awaitUserConfirmation(): DialogResult {
        return AlertDialogHelper.suspendShowUpdateAlarmDialog(context)
    }

    override fun showDownloadNoSpaceLeftDialog(onClickPositive: (() -> Unit)?) {
        AlertDialogHelper.showNoSpaceLeftDialog(context, onClickPositive)
    }
}
