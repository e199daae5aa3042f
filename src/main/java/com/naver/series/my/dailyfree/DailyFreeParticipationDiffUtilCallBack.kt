/*
 * Tells the paging adapter how to compare participation rows. Rows with the same contentsNo count
 * as the same entry, and they are redrawn only when the two models are not equal.
 */
package com.naver.series.my.dailyfree

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel

class DailyFreeParticipationDiffUtilCallBack : DiffUtil.ItemCallback<DailyFreeParticipationModel>() {

    override fun areItemsTheSame(
        oldItem: DailyFreeParticipationModel,
        newItem: DailyFreeParticipationModel
    ): Boolean {
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(
        oldItem: DailyFreeParticipationModel,
        newItem: DailyFreeParticipationModel
    ): Boolean {
        return oldItem == newItem
    }
}
