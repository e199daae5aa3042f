/*
 * Binds one plain autocomplete row: the display name as the title, a genre label for contents
 * items, and a click listener. The query goes to both text views through setHighlightTextSet
 * before their text is set.
 */
package com.naver.series.feature.search.autocomplete

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.search.SearchAutoItem
import com.naver.series.feature.search.R
import com.naver.series.feature.search.databinding.SearchItemAutoBinding

class SearchAutoItemViewHolder(
    private val binding: SearchItemAutoBinding,
    private val onClickItem: (SearchAutoItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchAutoItem?, searchQuery: String) {
        // A null item returns before any view is touched, so the row keeps what it showed before.
        val item = item ?: return

        binding.textviewSearchAutoTitle.apply {
            setHighlightTextSet(searchQuery)
            text = item.getDisplayName()
        }

        binding.textviewSearchAutoGenre.apply {
            setHighlightTextSet(searchQuery)
            // Only contents items whose category is NOVEL or COMIC get a genre label; other
            // categories and item kinds show empty text.
            text = when (item) {
                is SearchAutoItem.SearchAutoContents -> {
                    when (item.category) {
                        "NOVEL" -> itemView.context.resources.getString(R.string.menu_novel)
                        "COMIC" -> itemView.context.resources.getString(R.string.menu_comic)
                        else -> ""
                    }
                }
                else -> ""
            }
        }

        itemView.setOnClickListener { onClickItem(item) }
    }
}
