/*
 * Binds a row that opens a section. It uses the same title, genre and click handling as the plain
 * row, read through the nested item layout, and adds a header label chosen from the item's
 * headerType. The adapter creates this holder only for view type 1, that is, for items whose
 * headerType is not NONE.
 */
package com.naver.series.feature.search.autocomplete

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.search.SearchAutoHeaderType
import com.naver.series.domain.model.search.SearchAutoItem
import com.naver.series.feature.search.R
import com.naver.series.feature.search.databinding.SearchItemAutoWithHeaderBinding

class SearchAutoItemWithHeaderViewHolder(
    private val binding: SearchItemAutoWithHeaderBinding,
    private val onClickItem: (SearchAutoItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchAutoItem?, searchQuery: String) {
        // A null item returns before any view is touched, leaving the previous content in place.
        val item = item ?: return

        binding.layoutItem.textviewSearchAutoTitle.apply {
            setHighlightTextSet(searchQuery)
            text = item.getDisplayName()
        }

        binding.layoutItem.textviewSearchAutoGenre.apply {
            setHighlightTextSet(searchQuery)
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

        // CONTENTS, AUTHORS and PUBLISHER map to their section titles; any other value leaves the
        // header empty.
        binding.textHeader.text = when (item.headerType) {
            SearchAutoHeaderType.CONTENTS -> itemView.context.resources.getString(R.string.search_contents)
            SearchAutoHeaderType.AUTHORS -> itemView.context.resources.getString(R.string.search_authors)
            SearchAutoHeaderType.PUBLISHER -> itemView.context.resources.getString(R.string.search_publisher)
            else -> ""
        }

        itemView.setOnClickListener { onClickItem(item) }
    }
}
