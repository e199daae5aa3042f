/*
 * Feeds paged participation items into a list, using the contents-number diff callback. Row clicks
 * become callbacks that carry the clicked item.
 */
package com.naver.series.feature.dailyfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.feature.dailyfree.databinding.ContentsItemDailyFreeParticipationBinding

class DailyFreeParticipationAdapter(
    private val onClickItem: ((DailyFreeParticipationItemResponse) -> Unit)
) : PagedListAdapter<DailyFreeParticipationItemResponse, DailyFreeParticipationViewHolder>(
    DailyFreeParticipationDiffUtilCallBack()
) {

    override fun onBindViewHolder(holder: DailyFreeParticipationViewHolder, position: Int) {
        // A paged list can hold null placeholders while pages load, so those rows are left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DailyFreeParticipationViewHolder(
        ContentsItemDailyFreeParticipationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {
        // The holder reports only its adapter position. The item is looked up here, so a
        // placeholder position gives no callback.
        getItem(it)?.let { model -> onClickItem(model) }
    }
}
