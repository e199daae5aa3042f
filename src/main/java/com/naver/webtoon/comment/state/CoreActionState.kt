/*
 * Bundles the callbacks a comment screen uses for toasts, alerts, and delete, report and block
 * popups. Each popup callback receives the action to run on confirmation, so the caller owns both
 * the dialog and what follows it.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

/**
 * The last three hooks, for delete completion, post completion and required app updates, default
 * to null, so a caller may leave those events without a handler.
 */
@Stable
data class CoreActionState(
    val onShowToast: (message: String, isImportant: Boolean) -> Unit,
    val onShowAlert: (title: String, message: String, positiveButtonText: String, positiveAction: (() -> Unit)?) -> Unit,
    val onShowAlertTwoText: (
        title: String,
        message: String,
        negativeButtonText: String,
        positiveButtonText: String,
        positiveAction: (() -> Unit)?
    ) -> Unit,
    val onShowDeletePopup: (isDeleted: Boolean, isBlind: Boolean, deleteAction: () -> Unit) -> Unit,
    val onShowReportPopup: (isPreReport: Boolean, isReport: Boolean, preReportCount: String, reportAction: () -> Unit) -> Unit,
    val onShowBlockPopup: (isMember: Boolean, message: String?, blockAction: () -> Unit) -> Unit,
    val onDeleteCompleted: ((commentNo: String, replyDeleteCount: String) -> Unit)? = null,
    val onPostCompleted: ((replyCount: String, isBest: Boolean) -> Unit)? = null,
    val onNeedUpdateApp: ((message: String) -> Unit)? = null,
)
