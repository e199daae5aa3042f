/*
 * Shows paged reading-note contents as rows with a thumbnail, title, author and a summary of note
 * counts. DiffUtil matches rows by contentsNo and rebinds them when any field differs. The click
 * listener is set once per view holder at creation. At click time it looks up the item by the
 * holder's current position and passes contentsNo and title to the constructor callback.
 */
package com.naver.series.feature.locker.scrap.contents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.domain.model.scrap.ViewerScrapContents
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.ContentsItemLockerScrapBinding
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class LockerReadingNotesAdapter(
    private val onClickContents: (Int, String) -> Unit
) : PagingDataAdapter<ViewerScrapContents, DataBindingViewHolder<ContentsItemLockerScrapBinding>>(
    object : DiffUtil.ItemCallback<ViewerScrapContents>() {
        override fun areItemsTheSame(oldItem: ViewerScrapContents, newItem: ViewerScrapContents): Boolean {
            // Rows with the same contentsNo count as the same item, so a changed row is updated in
            // place rather than removed and reinserted.
            return oldItem.contentsNo == newItem.contentsNo
        }

        override fun areContentsTheSame(oldItem: ViewerScrapContents, newItem: ViewerScrapContents): Boolean {
            // Relies on ViewerScrapContents equality, so a difference in any compared field, such
            // as a count, rebinds the row.
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ContentsItemLockerScrapBinding> {
        val binding = ContentsItemLockerScrapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(binding).also { holder ->
            holder.binding.root.setOnClickListener {
                onItemClicked(holder)
            }
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ContentsItemLockerScrapBinding>, position: Int) {
        // getItem returns null for a position not yet loaded, and the row then keeps whatever it
        // showed before.
        val item = getItem(position) ?: return

        holder.binding.run {
            imageviewThumbnail.loadImageWithDefault(
                item.thumbnailUrl,
                ResourcesCompat.getDrawable(
                    holder.itemView.resources,
                    R.drawable.placeholder_thumbnail,
                    holder.itemView.context.theme
                )
            )
            titleText.text = item.title
            authorText.text = item.authorName

            val dot = holder.itemView.context.getString(R.string.middle_dot_margin)
            // Only positive counts are listed. For example, 3 highlights, 0 memos and 2 bookmarks
            // give the highlight and bookmark texts joined by the middle-dot separator. If all
            // three counts are zero, the text is empty.
            readingNotesCountText.text = mutableListOf<String>().run {
                if (item.highlightCount > 0) {
                    add(holder.itemView.context.getString(R.string.locker_scrap_highlight_description, item.highlightCount))
                }
                if (item.memoCount > 0) {
                    add(holder.itemView.context.getString(R.string.locker_scrap_memo_description, item.memoCount))
                }
                if (item.bookmarkCount > 0) {
                    add(holder.itemView.context.getString(R.string.locker_scrap_bookmark_description, item.bookmarkCount))
                }
                joinToString(dot)
            }
        }
    }

    private fun onItemClicked(holder: DataBindingViewHolder<ContentsItemLockerScrapBinding>) {
        // The position is read when the click happens, not captured at bind, so it stays correct
        // after items shift. If the holder is no longer bound, the result is null and the click is
        // ignored.
        val position = holder.getBindingAdapterPositionOrNull() ?: return
        getItem(position)?.let {
            onClickContents(it.contentsNo, it.title)
        }
    }
}
