/*
 * Renders each loaded participation record as a list row and hands row taps to the callback
 * supplied by the owner. Pages of items arrive through the paging adapter. That adapter uses the
 * diff callback to rebind only rows that changed.
 */
package com.naver.series.my.dailyfree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.naver.series.databinding.ContentsItemDailyFreeParticipationBinding
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel

class DailyFreeParticipationAdapter(
    val onClick: (DailyFreeParticipationModel) -> Unit
) : PagedListAdapter<DailyFreeParticipationModel, DailyFreeParticipationViewHolder>(
    DailyFreeParticipationDiffUtilCallBack()
) {
    override fun onBindViewHolder(holder: DailyFreeParticipationViewHolder, position: Int) {
        // Paged lists can hold null placeholders for positions not yet loaded; such rows are
        // skipped here instead of being bound.
        val dailyFreeParticipation = getItem(position) ?: return
        holder.binding.item = dailyFreeParticipation
        // Holders are recycled, so the listener is replaced on every bind. Capturing the current
        // item keeps each tap tied to the row's present data.
        holder.binding.root.setOnClickListener { view ->
            onItemViewClick(
                this,
                dailyFreeParticipation,
                view
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DailyFreeParticipationViewHolder {

        val binding = ContentsItemDailyFreeParticipationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DailyFreeParticipationViewHolder(binding)
    }

    companion object {
        private fun onItemViewClick(
            adapter: DailyFreeParticipationAdapter,
            item: DailyFreeParticipationModel,
            view: View
        ) {
            // Only the item reaches the callback; the fragment decides what opening it means.
            adapter.onClick.invoke(item)
        }
    }
}
