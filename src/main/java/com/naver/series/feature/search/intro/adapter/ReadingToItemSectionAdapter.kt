/*
 * Shows one recommendation section as a one-row list. updateData stores the latest section state
 * and the adult-certification flag, then asks for row 0 to be redrawn. onBindViewHolder passes
 * both values to the view holder. Until updateData runs, the row is created but left unbound.
 */
package com.naver.series.feature.search.intro.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.recommend.ReadingToItemContents
import com.naver.series.feature.search.intro.SearchIntroSectionUiState
import com.naver.series.feature.search.intro.adapter.viewholder.ReadingToItemSectionViewHolder

class ReadingToItemSectionAdapter(
    private val onClickItem: (item: ReadingToItemContents) -> Unit,
    private val onImpression: (item: ReadingToItemContents) -> Unit,
) : RecyclerView.Adapter<ReadingToItemSectionViewHolder>() {

    /**
     * Null until the first updateData call; while null, onBindViewHolder skips binding entirely.
     */
    private var readingToItemState: SearchIntroSectionUiState.AirsReadingToItemUiState? = null
    private var adultCertified = false

    /**
     * The count is always one, even before data arrives, because the whole section lives inside
     * that single holder.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ReadingToItemSectionViewHolder, position: Int) {
        readingToItemState?.let { uiData ->
            holder.bind(uiData, adultCertified)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingToItemSectionViewHolder {
        return ReadingToItemSectionViewHolder(parent.context, onClickItem, onImpression)
    }

    fun updateData(data: SearchIntroSectionUiState.AirsReadingToItemUiState, isAdultCertified: Boolean) {
        readingToItemState = data
        adultCertified = isAdultCertified
        // Row 0 is the only row, so this one notification redraws the whole section with the new
        // state and flag.
        notifyItemChanged(0)
    }
}
