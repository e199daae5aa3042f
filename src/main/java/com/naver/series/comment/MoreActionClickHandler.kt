/*
 * Shows a popup menu of actions for one comment and carries out the chosen one. Blocking the
 * author needs a confirm dialog first. Reporting opens a report page in the in-app browser. The
 * handler holds the screen's service type and object id. Each click passes in the anchor view, the
 * comment and the view model that does the block.
 */
package com.naver.series.comment

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.naver.series.R
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.ReportUrl
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.web.InAppBrowserActivity
import kotlinx.coroutines.launch

class MoreActionClickHandler(
    private val serviceType: ServiceType?,
    private val objectId: String?,
) {
    fun onClickMoreAction(
        view: View,
        item: CommentItem?,
        viewModel: AbstractCommentViewModel
    ) {
        NdsEventLogger.eventOnCurrentScreen("commentMore")
        // The tap is logged before the null check, so it is counted even when there is no comment
        // to act on.
        item ?: return

        val commentMoreActions = CommentMoreAction
            .values()
            .filter {
                // BLOCK is offered only when the comment's author is not already blocked; every
                // other action stays in the menu.
                if (it == CommentMoreAction.BLOCK) {
                    return@filter !item.userBlocked
                }

                return@filter true
            }
        val actions = commentMoreActions
            .map { view.context.getString(it.menuResId) }

        PopupMenuHelper.attachPopupMenu(view, actions) {
            when (CommentMoreAction.values()[it]) {
                CommentMoreAction.BLOCK -> {
                    NdsEventLogger.eventOnCurrentScreen("blockOn")
                    // Blocking runs only if the user confirms; cancel just closes the dialog.
                    AlertDialogHelper.showConfirmCancelDialog(
                        view.context,
                        title = view.context.getString(R.string.comment_block_user_confirm_dialog_title, item.userName),
                        message = view.context.getString(R.string.comment_block_user_confirm_dialog_message),
                        btnPositive = view.context.getString(R.string.comment_block) to { onClickBlock(item, viewModel) },
                        btnNegative = view.context.getString(R.string.cancel) to null,
                    )
                }
                CommentMoreAction.REPORT -> {
                    onClickReport(view, item)
                }
                else -> Unit
            }
        }
    }

    private fun onClickBlock(item: CommentItem, viewModel: AbstractCommentViewModel) {
        NdsEventLogger.eventOnCurrentScreen("popupBlockOn")
        // Without a service type or an author id no block is sent, though the confirm click was
        // already logged.
        serviceType ?: return
        item.userIdNo ?: return

        viewModel.viewModelScope.launch {
            // The screen's object id wins; the comment's own object id is used only when the
            // handler was built without one.
            viewModel.blockUser(item.commentNo, serviceType, objectId ?: item.objectId, item.userIdNo)
        }
    }

    private fun onClickReport(view: View, item: CommentItem) {
        // No report page opens without a service type; the report URL is built for that service
        // from the comment.
        serviceType ?: return
        val context = view.context
        val intent = Intent(view.context, InAppBrowserActivity::class.java)
        intent.putExtra("url", ReportUrl.of(serviceType).build(item))
        context.startActivity(intent)
        NdsEventLogger.eventOnCurrentScreen("report")
    }
}
