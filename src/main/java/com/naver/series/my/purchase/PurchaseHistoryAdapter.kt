/*
 * Shows paged purchase history with one of four row layouts. The chosen layout resource id doubles
 * as the view type, so onCreateViewHolder inflates it directly. Each row binds the click presenter
 * and its item. Only the binding that is MyPurchaseHistoryItemAndMoreBinding also gets the view
 * model and a hasMore flag, which comes from loadComplete. The caller sets loadComplete and must
 * rebind for the change to show.
 */
package com.naver.series.my.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.databinding.MyPurchaseHistoryItemAndMoreBinding
import com.naver.series.my.purchase.model.PurchaseHistory

class PurchaseHistoryAdapter(
        val context: Context,
        val purchaseViewModel: PurchaseHistoryViewModel,
        private val itemClickPresenter: ItemClickPresenter
    ): PagedListAdapter<PurchaseHistory, BindingViewHolder>(PurchaseHistoryDiffCallback()) {

    private val layoutInflater = LayoutInflater.from(context)
    var loadComplete: Boolean = false

    /**
     * The first row whose item has itemAtEnd true gets the only-one layout, the first row
     * otherwise gets the header layout, and a later row with itemAtEnd gets the more layout. A
     * null placeholder item counts as not at the end.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && getItem(position)?.itemAtEnd == true -> R.layout.my_purchase_history_item_only_one
            position == 0 -> R.layout.my_purchase_history_item_and_header
            getItem(position)?.itemAtEnd == true -> R.layout.my_purchase_history_item_and_more
            else -> R.layout.my_purchase_history_item
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.run {
            // data binding variable ids for the presenter and the item
            setVariable(125, itemClickPresenter)
            setVariable(122, getItem(position))
            if (this is MyPurchaseHistoryItemAndMoreBinding) {
                // The "more" footer stays visible until the caller marks loading complete.
                hasMore = loadComplete.not()
                viewModel = purchaseViewModel
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            viewType,
            parent,
            false
        ).let { BindingViewHolder(it) }
    }


}
