/*
 * Shows one shortcut's title and reports taps on the row to the given callback.
 */
package com.naver.series.search.history

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SearchShortCutItemBinding
import com.naver.series.domain.model.search.ShortCut

class ShortCutViewHolder(private val binding: SearchShortCutItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ShortCut, onClickShortCut: (ShortCut) -> Unit) {
        binding.shortCutTitle.text = item.title
        // Set on every bind, replacing the previous listener so a recycled row reports its current
        // item.
        binding.root.setOnClickListener {
            onClickShortCut(item)
        }
    }
}
