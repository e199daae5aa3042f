/*
 * Turns each emitted download state into feedback on why a download failed, choosing by failure
 * cause between a snackbar, the no-space dialog, the blocked-user popup or a plain message alert.
 * It works as a flow collector, so each state the flow emits passes through emit once, in order.
 * Snackbars need an activity, so those branches do nothing when the context does not unwrap to
 * one.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.extension.android.ui.showMessageTextAlert
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.R
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadFailureCollector(
    private val context: Context,
    private val helper: DeprecatedAlertDialogHelper,
    private val logger: ClientLogger,
    private val navigator: Navigator,
    private val model: ContentsHomeViewModel,
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        val activity = context.unwrapActivity()
        // A null cause, or any cause not listed, falls to the last branch, which shows an alert
        // only when failureMessage is non-null; otherwise nothing is shown.
        when (value.failureCause) {
            DownloadFailureCause.NETWORK_CONNECTION_ERROR ->
                activity?.showSnackbarRes(R.string.network_error_cannot_connect)
            DownloadFailureCause.NO_SPACE_LEFT ->
                helper.showDownloadNoSpaceLeftDialog()
            DownloadFailureCause.DEVICE_REGISTRATION_ERROR ->
                activity?.showSnackbarRes(R.string.device_register_fail)
            DownloadFailureCause.BLOCKED_USER_ERROR ->
                showBlacklistPopup(context, logger, navigator, model, value.failureMessage ?: "")
            DownloadFailureCause.CERT_UPDATE_ERROR ->
                activity?.showSnackbarRes(R.string.cert_update_error_message)
            else -> value.failureMessage?.let { msg ->
                AlertDialog.Builder(context).showMessageTextAlert(msg)
            }
        }
    }
}
