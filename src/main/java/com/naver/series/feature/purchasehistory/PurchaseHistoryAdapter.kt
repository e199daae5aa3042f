/*
 * Shows PurchaseHistory rows in a RecyclerView, with ListAdapter diffing through
 * PurchaseHistoryDiffCallback, and turns position-based clicks from each view holder into domain
 * callbacks. The view holder reports only an adapter position. This adapter looks up the item
 * currently at that position and passes on just the fields the caller needs.
 */
package com.naver.series.feature.purchasehistory

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.purchase.PurchaseHistory
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.purchasehistory.databinding.MyPurchaseHistoryItemBinding

/**
 * onClickTitle receives contentsNo. The other two callbacks receive purchaseSequence and
 * purchaseHistoryStateType, plus either the nullable detailVisible or refundable.
 */
class PurchaseHistoryAdapter(
    private val onClickTitle: (Int) -> Unit,
    private val onClickMultiPurchaseDetail: (Long, String, Boolean?) -> Unit,
    private val onClickPurchaseRefund: (Long, String, Boolean) -> Unit
) : ListAdapter<PurchaseHistory, RecyclerView.ViewHolder>(PurchaseHistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PurchaseHistoryItemViewHolder(
            MyPurchaseHistoryItemBinding.inflate(
                parent.context.getLayoutInflater(),
                parent,
                false
            ),
            ::onClickTitleByPosition,
            ::onClickMultiPurchaseDetail,
            ::onClickPurchaseRefund
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only PurchaseHistoryItemViewHolder rows are bound; any other holder type is left as
        // created.
        if (holder is PurchaseHistoryItemViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * The position is read at click time, so the item looked up is the one shown in that row now,
     * even after the list has been resubmitted.
     */
    private fun onClickTitleByPosition(position: Int) {
        val series = getItem(position) ?: return
        onClickTitle(series.contentsNo)
    }

    private fun onClickMultiPurchaseDetail(position: Int) {
        val series = getItem(position) ?: return
        onClickMultiPurchaseDetail(series.purchaseSequence, series.purchaseHistoryStateType, series.detailVisible)
    }

    private fun onClickPurchaseRefund(position: Int) {
        val series = getItem(position) ?: return
        onClickPurchaseRefund(series.purchaseSequence, series.purchaseHistoryStateType, series.refundable)
    }
}
