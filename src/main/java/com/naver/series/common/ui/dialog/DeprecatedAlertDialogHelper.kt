/*
 * Declares a dialog-showing contract covering a confirm dialog, a no-space-left download dialog, a
 * message dialog and a suspending confirmation. It is marked deprecated, so every use triggers a
 * compiler warning pointing to CommonAlertDialogHelper.
 */
package com.naver.series.common.ui.dialog

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.naver.series.extension.android.ui.DialogResult

@Deprecated(message = "CommonAlertDialogHelper를 사용하세요. 해당 클래스는 리팩토링용으로 사용중인 인터페이스입니다.")
interface DeprecatedAlertDialogHelper {
    fun showConfirmDialog(
        @StringRes message: Int,
        actionPositive: ((DialogInterface) -> Unit)? = null,
        actionNegative: ((DialogInterface) -> Unit)? = null
    )

    fun showDownloadNoSpaceLeftDialog(onClickPositive: (() -> Unit)? = null)
    /**
     * Suspends the caller until the user answers and returns the result as a DialogResult.
     */
    suspend fun awaitUserConfirmation(): DialogResult
    fun showMessageDialog(message: String, blockingAction: () -> Unit)
}
