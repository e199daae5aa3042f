/*
 * Pages the user's own comments into a list and gives deleted or blinded comments a separate
 * layout. The view type is the layout resource id itself. getItemViewType, onCreateViewHolder and
 * onBindViewHolder therefore agree by comparing against the same two ids. Rows are diffed by
 * MyCommentDiffUtilCallBack.
 */
package com.naver.series.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.CommentItemType
import com.naver.series.databinding.MyCommentDeletedItemBinding
import com.naver.series.databinding.MyCommentItemBinding

class MyCommentAdapter(
    val viewModel: MyCommentViewModel
) : PagedListAdapter<CommentItem, RecyclerView.ViewHolder>(MyCommentDiffUtilCallBack()) {

    /**
     * One delete handler is shared by every row, with both extra arguments null.
     */
    private val deleteClickHandler = DeleteClickHandler(viewModel, null, null)

    override fun getItemViewType(position: Int): Int =
        when(getItem(position)?.type) {
            // A row whose item is not loaded yet has a null type and falls to the normal comment
            // layout.
            CommentItemType.DELETED_BLIND -> R.layout.my_comment_deleted_item
            else -> R.layout.my_comment_item
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            // Only normal comment rows get data bound; deleted rows show their inflated layout as
            // is.
            R.layout.my_comment_item -> {
                (holder as MyCommentViewHolder).binding.also {
                    it.item = getItem(position)
                    it.viewModel = viewModel
                    it.deleteClickHandler = deleteClickHandler
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater= LayoutInflater.from(parent.context)

        return when(viewType) {
            R.layout.my_comment_deleted_item -> {
                val binding =
                    MyCommentDeletedItemBinding.inflate(layoutInflater, parent, false)
                MyDeletedViewHolder(binding)
            }
            else -> {
                val binding =
                    MyCommentItemBinding.inflate(layoutInflater, parent, false)
                MyCommentViewHolder(binding)
            }
        }
    }
}
