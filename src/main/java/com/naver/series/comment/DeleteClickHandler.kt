/*
 * Asks the user to confirm deleting a comment item and, on confirmation, hands the deletion to
 * DeleteCommentDelegate. Values given to the constructor take precedence over the item's own
 * object id and service type.
 */
package com.naver.series.comment

import android.view.View
import com.naver.series.R
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.CommentItemType
import com.naver.series.common.constants.CommentTicket
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.badge.ServiceType

class DeleteClickHandler(
    private val deleteCommentDelegate: DeleteCommentDelegate,
    val serviceType: ServiceType?,
    val objectId: String?,
    val categoryId: String? = null
) {

    fun onClickDelete(view: View, item: CommentItem?, isReply: Boolean) {
        item ?: return
        val context = view.context
        // COMMENT items get the comment message and every other item type gets the reply message.
        val message =
            context.getString(R.string.comment_delete_alert_message).takeIf { item.type == CommentItemType.COMMENT }
                ?: context.getString(R.string.reply_delete_alert_message)
        val delete = context.getString(R.string.delete)
        val cancel = context.getString(R.string.cancel)

        AlertDialogHelper.showConfirmCancelDialog(
            context,
            message = message,
            btnPositive = delete to {
                // If no service type was given, it is derived from the item's ticket; it can still
                // be null, and DeleteCommentDelegateImpl then returns without deleting.
                val targetServiceType =
                    serviceType
                        ?: item
                            .ticket
                            ?.let { CommentTicket.getServiceType(it) }

                deleteCommentDelegate.delete(
                    commentNo = item.commentNo,
                    serviceType = targetServiceType,
                    objectId = objectId ?: item.objectId,
                    categoryId = categoryId
                )
            },
            btnNegative = cancel to null
        )

        // Logged as soon as the dialog is shown, before the user chooses, as "deleteReply" for
        // replies or else "delete".
        NdsEventLogger.eventOnCurrentScreen(if (isReply) "deleteReply" else "delete")
    }
}
