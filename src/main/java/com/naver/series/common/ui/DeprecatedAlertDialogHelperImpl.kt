package com.naver.series.common.ui

import android.content.Context
import android.content.DialogInterface
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import dagger.hilt.android.scopes.ActivityScoped

/**
 * Forwards every call to AlertDialogHelper with the context injected here. The helper is
 * activity-scoped, so one instance and one context serve each activity.
 */
@ActivityScoped
class DeprecatedAlertDialogHelperImpl(
    private val context: Context
) : DeprecatedAlertDialogHelper {
    override fun showConfirmDialog(
        message: Int,
        actionPositive: ((DialogInterface) -> Unit)?,
        actionNegative: ((DialogInterface) -> Unit)?
    ) {
        AlertDialogHelper.showConfirmDialog(context, message, actionPositive, actionNegative)
    }

    override fun showMessageDialog(message: String, blockingAction: () -> Unit) {
        AlertDialogHelper.showMessageDialog(context, message, blockingAction)
    }

    override suspend fun awaitUserConfirmation(): Boolean {
        return AlertDialogHelper.awaitUserConfirmation(context)
    }

    override fun showDownloadNoSpaceLeftDialog(onClickPositive: (() -> Unit)?) {
        AlertDialogHelper.showDownloadNoSpaceLeftDialog(context, onClickPositive)
    }
}
