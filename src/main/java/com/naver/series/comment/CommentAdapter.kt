/*
 * Renders a paged list of comment items in a RecyclerView, choosing one of four layouts per item
 * and binding the shared view model and click handlers into each inflated view. The layout
 * resource id doubles as the view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the same four ids. The click handlers are built once at
 * construction from the object and category id values read at that moment, and every holder of a
 * matching type shares them. Passing no reply callback puts comment and deleted rows into
 * showing-reply mode.
 */
package com.naver.series.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.CommentItemType
import com.naver.series.databinding.CommentBlockedItemBinding
import com.naver.series.databinding.CommentDeletedItemBinding
import com.naver.series.databinding.CommentItemBinding
import com.naver.series.databinding.ReplyItemBinding

class CommentAdapter(viewModel: AbstractCommentViewModel, onClickReply: ((CommentItem) -> Unit)? = null) :
    PagedListAdapter<CommentItem, RecyclerView.ViewHolder>(CommentDiffUtilCallBack()) {

    val viewModel = viewModel

    /**
     * Null when no reply callback is given; comment and deleted rows then receive a null reply
     * handler and showingReply set to true.
     */
    private val replyClickHandler = onClickReply?.let { ReplyClickHandler(it) }
    private val deleteClickHandler = DeleteClickHandler(
        viewModel,
        viewModel.serviceType,
        viewModel.objectId.value,
        viewModel.categoryId.value
    )
    private val moreActionClickHandler = MoreActionClickHandler(viewModel.serviceType, viewModel.objectId.value)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A null item and any type other than the three named ones fall through to reply_item, so
        // an unloaded position is laid out as a reply row.
        return when (item?.type) {
            CommentItemType.COMMENT -> R.layout.comment_item
            CommentItemType.DELETED_BLIND -> R.layout.comment_deleted_item
            CommentItemType.BLOCKED -> R.layout.comment_blocked_item
            else -> R.layout.reply_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatching on getItemViewType keeps each cast matched to the holder that
        // onCreateViewHolder built for the same id; getItem may return null here, and that null is
        // passed through to the binding.
        when (getItemViewType(position)) {
            R.layout.comment_item -> {
                val item = getItem(position)
                val binding = (holder as CommentViewHolder).binding
                binding.item = item
            }
            R.layout.reply_item -> {
                (holder as ReplyViewHolder).binding.item = getItem(position)
            }
            R.layout.comment_deleted_item -> {
                (holder as DeletedViewHolder).binding.item = getItem(position)
            }
            R.layout.comment_blocked_item -> {
                (holder as BlockedViewHolder).binding.item = getItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.comment_item -> {
                val commentItemBinding = CommentItemBinding.inflate(inflater, parent, false)
                commentItemBinding.viewModel = viewModel
                commentItemBinding.deleteHandler = deleteClickHandler
                commentItemBinding.replyClickHandler = replyClickHandler
                commentItemBinding.moreActionClickHandler = moreActionClickHandler
                // Comment rows are put in showing-reply mode exactly when no reply callback was
                // supplied.
                commentItemBinding.showingReply = replyClickHandler == null
                CommentViewHolder(commentItemBinding)
            }
            R.layout.comment_deleted_item -> {
                val commentDeletedItemBinding = CommentDeletedItemBinding.inflate(inflater, parent, false)
                commentDeletedItemBinding.viewModel = viewModel
                commentDeletedItemBinding.showingReply= replyClickHandler == null
                commentDeletedItemBinding.replyClickHandler = replyClickHandler
                DeletedViewHolder(commentDeletedItemBinding)
            }
            R.layout.comment_blocked_item -> {
                val commentBlockedItemBinding = CommentBlockedItemBinding.inflate(inflater, parent, false)
                // Blocked rows get only the more-action handler, with no delete or reply handler.
                commentBlockedItemBinding.moreActionClickHandler = moreActionClickHandler
                commentBlockedItemBinding.viewModel = viewModel
                BlockedViewHolder(commentBlockedItemBinding)
            }
            else -> {
                // Reply rows get delete and more-action handlers but no reply handler and no
                // showingReply flag.
                val replyItemBinding = ReplyItemBinding.inflate(inflater, parent, false)
                replyItemBinding.viewModel = viewModel
                replyItemBinding.deleteHandler = deleteClickHandler
                replyItemBinding.moreActionClickHandler = moreActionClickHandler
                ReplyViewHolder(replyItemBinding)
            }
        }
    }
}
