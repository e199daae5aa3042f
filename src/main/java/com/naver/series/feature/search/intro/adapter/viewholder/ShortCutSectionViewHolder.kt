/*
 * Renders one shortcut section of the search intro. It marks the novel or comic filter as selected
 * and sends filter taps to a callback along with that type's integration logs. It then rebuilds
 * the chip group from the selected type's shortcut items. As a ViewHolderStateDelegator, it saves
 * the novel filter's selection under a fixed key and leaves restoring to the shared helper.
 */
package com.naver.series.feature.search.intro.adapter.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.ShortCut
import com.naver.series.domain.model.search.ShortCutType
import com.naver.series.feature.search.databinding.SearchShortCutSectionBinding
import com.naver.series.feature.search.databinding.SearchShortcutItemChipBinding
import com.naver.series.feature.search.intro.SearchIntroSectionUiState

class ShortCutSectionViewHolder(
    val binding: SearchShortCutSectionBinding,
    private val onClickShortCutServiceTypeFilter: (ServiceType, List<IntegrationLog>) -> Unit
) : RecyclerView.ViewHolder(binding.root), ViewHolderStateDelegator {

    private val stateKey: String = "SHORT_CUT_SECTION_VIEW_HOLDER_STATE"

    override val key: String
        get() = stateKey

    fun bind(
        serviceTypeFilter: ServiceType,
        shortCutSection: SearchIntroSectionUiState.ShortCutUiState,
        onClickShortCut: (ShortCut) -> Unit
    ) {
        // Any other service type leaves both filters' selection as it was, which on a recycled
        // holder is whatever the previous bind set.
        when (serviceTypeFilter) {
            ServiceType.NOVEL -> {
                binding.filterNovel.isSelected = true
                binding.filterComic.isSelected = false
            }
            ServiceType.COMIC -> {
                binding.filterComic.isSelected = true
                binding.filterNovel.isSelected = false
            }
            else -> {
            }
        }
        // Listeners are set again on each bind so they capture the current shortCutSection; a tap
        // only flips selection and calls back, and does not rebuild the chips here.
        binding.filterNovel.setOnClickListener {
            onClickShortCutServiceTypeFilter.invoke(ServiceType.NOVEL, shortCutSection.data.novel.integrationLogList)
            it.isSelected = true
            binding.filterComic.isSelected = false
        }
        binding.filterComic.setOnClickListener {
            onClickShortCutServiceTypeFilter.invoke(ServiceType.COMIC, shortCutSection.data.comic.integrationLogList)
            it.isSelected = true
            binding.filterNovel.isSelected = false
        }
        binding.title.text = shortCutSection.title
        // Cleared first because the holder is reused; without this, chips from an earlier bind
        // would stay and new ones would be appended after them.
        binding.chipGroup.removeAllViews()
        val chips = when (serviceTypeFilter) {
            // Only ShortCut entries become chips and items of other types are dropped; a filter
            // other than NOVEL or COMIC gives null, so the group stays empty.
            ServiceType.NOVEL -> shortCutSection.data.novel.items.filterIsInstance<ShortCut>()
            ServiceType.COMIC -> shortCutSection.data.comic.items.filterIsInstance<ShortCut>()
            else -> null
        }
        chips?.forEach { cut ->
            val chip =
                SearchShortcutItemChipBinding.inflate(LayoutInflater.from(itemView.context)).root as Chip
            chip.text = cut.title
            // Chips are inflated fresh each time, so only SHORTCUT entries get bold text and the
            // rest keep the layout's typeface.
            if (cut.type == ShortCutType.SHORTCUT) {
                chip.typeface = Typeface.DEFAULT_BOLD
            }
            chip.setOnClickListener { onClickShortCut.invoke(cut) }
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * Only the novel filter's selection is stored, keyed by its view id; the comic filter's state
     * is not saved.
     */
    override fun saveState(): ViewHolderState = saveViewHolderState { extraViewState, _ ->
        extraViewState.put(
            binding.filterNovel.id,
            bundleOf("novel_filter_is_selected" to binding.filterNovel.isSelected)
        )
    }

    override fun restoreState(state: ViewHolderState) {
        restoreViewHolderState(state)
    }
}
