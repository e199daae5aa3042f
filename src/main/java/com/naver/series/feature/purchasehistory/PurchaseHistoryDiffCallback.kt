package com.naver.series.feature.purchasehistory

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.purchase.PurchaseHistory

/**
 * Written from its one caller, PurchaseHistoryAdapter: a purchase is the same row when its
 * purchaseSequence matches, and unchanged when the whole data class is equal.
 */
class PurchaseHistoryDiffCallback : DiffUtil.ItemCallback<PurchaseHistory>() {
    override fun areItemsTheSame(oldItem: PurchaseHistory, newItem: PurchaseHistory): Boolean {
        return oldItem.purchaseSequence == newItem.purchaseSequence
    }

    override fun areContentsTheSame(oldItem: PurchaseHistory, newItem: PurchaseHistory): Boolean {
        return oldItem == newItem
    }
}
