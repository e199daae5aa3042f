/*
 * Feeds paged search result contents into a RecyclerView through PagingDataAdapter. Every row
 * holder is built with the current service type and the thumbnail loader. A click resolves the
 * holder's current position to its item and passes it to onClickContents.
 */
package com.naver.series.feature.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.search.databinding.ContentsItemSearchResultBinding

internal class SearchResultPagingAdapter(
    private val currentServiceType: ServiceType?,
    private val loadThumbnail: LoadThumbnail,
    private val onClickContents: (SearchResultContentsUiState) -> Unit,
) : PagingDataAdapter<SearchResultContentsUiState, SearchResultContentsViewHolder>(
    object : DiffUtil.ItemCallback<SearchResultContentsUiState>() {
        override fun areItemsTheSame(
            oldItem: SearchResultContentsUiState,
            newItem: SearchResultContentsUiState
        ): Boolean {
            // The query is part of identity, so the same contents under a new query counts as a
            // new row. For example, contentsNo 10 for query "a" and for query "b" is not the same
            // item.
            return (oldItem.query == newItem.query) && (oldItem.contents.contentsNo == newItem.contents.contentsNo)
        }

        override fun areContentsTheSame(
            oldItem: SearchResultContentsUiState,
            newItem: SearchResultContentsUiState
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: SearchResultContentsViewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet, so bind may receive
        // null.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultContentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ContentsItemSearchResultBinding.inflate(inflater, parent, false)
        return SearchResultContentsViewHolder(
            binding, currentServiceType, loadThumbnail
        ).also { holder ->

            holder.binding.root.setOnClickListener {
                // The position is read when the click happens. NO_POSITION and null placeholder
                // items are ignored, so a click on an unloaded row does nothing.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(position)?.let { item ->
                    onClickContents(item)
                }
            }
        }
    }
}
