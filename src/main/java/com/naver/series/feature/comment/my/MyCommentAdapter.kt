/*
 * Shows a paged list of comments in which each item is drawn with one of two layouts, chosen by
 * whether the comment is deleted. Clicks from a live comment's row reach the adapter as a
 * position, and the adapter turns that into the current item before passing it to the constructor
 * callbacks. Paging and diffing are handled by the base class, using the comment diff callback.
 */
package com.naver.series.feature.comment.my

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.comment.R
import com.naver.series.feature.comment.databinding.MyCommentDeletedItemBinding
import com.naver.series.feature.comment.databinding.MyCommentItemBinding
import com.naver.series.feature.comment.my.model.CommentVoteStatus
import com.naver.series.feature.comment.viewholder.MyDeletedViewHolder

class MyCommentAdapter(
    private val onClickDelete: (CommentUiState) -> Unit,
    private val onClickReply: (CommentUiState) -> Unit,
    private val onClickOriginal: (CommentUiState) -> Unit,
    private val onClickVote: (CommentVoteStatus) -> Unit
) : PagingDataAdapter<CommentUiState, RecyclerView.ViewHolder>(
    CommentUiStateDiffUtilCallBack()
) {
    /**
     * The layout resource ID doubles as the view type. A null item, such as a paging placeholder,
     * has a null isDeleted, so it falls to the normal comment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.isDeleted) {
            true -> R.layout.my_comment_deleted_item
            else -> R.layout.my_comment_item
        }
    }

    /**
     * Only normal comment rows are bound. Deleted rows need no data and are left as inflated. The
     * cast holds because onCreateViewHolder builds MyCommentViewHolder for every view type other
     * than the deleted layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // TODO: 더 좋은 방법 찾기
        if (getItemViewType(position) == R.layout.my_comment_item) {
            (holder as MyCommentViewHolder).bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.my_comment_deleted_item -> {
                MyDeletedViewHolder(MyCommentDeletedItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                val binding = MyCommentItemBinding.inflate(inflater, parent, false)
                // Delete, reply and original callbacks look up the item at click time and do
                // nothing if it is null. Sympathy and antipathy pass only the vote status, with no
                // item.
                MyCommentViewHolder(
                    binding = binding,
                    onClickDelete = { position -> getItem(position)?.let { item -> onClickDelete(item) } },
                    onClickReply = { position -> getItem(position)?.let { item -> onClickReply(item) } },
                    onClickOriginal = { position -> getItem(position)?.let { item -> onClickOriginal(item) } },
                    onClickSympathy = { onClickVote(CommentVoteStatus.SYMPATHY) },
                    onClickAntipathy = { onClickVote(CommentVoteStatus.ANTIPATHY) }
                )
            }
        }
    }
}
