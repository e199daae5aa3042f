/*
 * Tells the paged list's diffing which participation rows are the same entry and whether their
 * content changed.
 */
package com.naver.series.feature.dailyfree

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse

class DailyFreeParticipationDiffUtilCallBack : DiffUtil.ItemCallback<DailyFreeParticipationItemResponse>() {
    override fun areItemsTheSame(
        oldItem: DailyFreeParticipationItemResponse,
        newItem: DailyFreeParticipationItemResponse
    ): Boolean {
        // Identity is the contents number, so an entry that moved is treated as a move rather than
        // a removal and an insertion.
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(
        oldItem: DailyFreeParticipationItemResponse,
        newItem: DailyFreeParticipationItemResponse
    ): Boolean {
        return oldItem == newItem
    }
}
