/*
 * Binds one genre or tag chip, showing its name and, optionally, its service type.
 */
package com.naver.series.feature.search.result

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.search.databinding.SearchResultGenreTagItemBinding

internal class SearchResultGenreTagItemViewHolder(val binding: SearchResultGenreTagItemBinding, private val showServiceType: Boolean) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SearchResultGenreTagItemUiState) {
        binding.textviewTagName.setOnlyHighlightTextSet(item.query)
        // With showServiceType on, the label is the name, a space, then the service type's display
        // text.
        binding.textviewTagName.text = if (showServiceType) {
            "${item.name} ${item.serviceType.displayText}"
        } else {
            item.name
        }
    }
}
