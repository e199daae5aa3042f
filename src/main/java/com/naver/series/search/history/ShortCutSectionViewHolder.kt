/*
 * Binds one shortcut section row by setting its title and giving its nested RecyclerView a fresh
 * ShortCutAdapter over the section's shortcuts and the caller's click callback. When that list
 * uses a GridLayoutManager, a margin decoration sized by the span count is added once.
 */
package com.naver.series.search.history

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.GridItemMarginDecoration
import com.naver.series.databinding.SearchShortCutSectionBinding
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.domain.model.search.ShortCut

class ShortCutSectionViewHolder(private val binding: SearchShortCutSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        shortCutSection: SearchIntroSection.ShortCutSection,
        onClickShortCut: (ShortCut) -> Unit
    ) {
        val adapter = ShortCutAdapter(shortCutSection.data, onClickShortCut)
        binding.title.text = shortCutSection.title
        binding.recyclerview.adapter = adapter
        // The spacing decoration is only added for grid layouts
        val spanCount = (binding.recyclerview.layoutManager as? GridLayoutManager)?.spanCount
        // Holders are recycled and bound again, so the decoration is added only if none exists
        // yet; without this check a second bind would stack another decoration and double the
        // spacing.
        if (spanCount != null && (0 until binding.recyclerview.itemDecorationCount).none { binding.recyclerview.getItemDecorationAt(it) is GridItemMarginDecoration }) {
            binding.recyclerview.addItemDecoration(
                GridItemMarginDecoration(itemView.context, 0, 0,
                    R.dimen.search_intro_short_cut_item_space, R.dimen.search_intro_short_cut_item_space,
                    spanCount
                )
            )
        }
    }
}
