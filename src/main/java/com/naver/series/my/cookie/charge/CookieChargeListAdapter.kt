/*
 * Supplies the view holders for the base CookieListAdapter's charge list: a header bound to the
 * view model, one row per charge item, a table index row and a footer of information strings. Taps
 * are not acted on here. The header's charge area calls the inherited chargeAction, and an item's
 * purchase-cancel area calls refundAction, both set by the hosting screen. A refund tap only goes
 * through when the item is marked refundable.
 */
package com.naver.series.my.cookie.charge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.databinding.MyCookieChargeListHeaderItemBinding
import com.naver.series.databinding.MyCookieListFooterChargeBinding
import com.naver.series.databinding.MyCookieListItemChargeBinding
import com.naver.series.my.cookie.CookieListAdapter

class CookieChargeListAdapter(
    val lifecycleOwner: LifecycleOwner,
    val chargeViewModel: CookieChargeHistoryViewModel
) :
    CookieListAdapter<CookieChargeItem>(chargeViewModel) {

    /**
     * Stays null until the host sets it; until then, refund taps do nothing.
     */
    var refundAction: ((CookieChargeItem) -> Unit)? = null

    private fun onRefundClick(item: CookieChargeItem, adapter: CookieChargeListAdapter, view: View) {
        // Taps on non-refundable items are ignored, so the callback only ever receives refundable
        // items.
        if (item.refundable) {
            adapter.refundAction?.invoke(item)
        }
    }

    private fun onChargeClick(adapter: CookieChargeListAdapter, view: View) {
        adapter.chargeAction?.invoke()
    }

    override fun bindItemViewHolder(holder: ItemViewHolder, cookieItem: CookieChargeItem?) {
        // A null item leaves a recycled holder with its previous item and click listener.
        if (cookieItem == null) return
        val viewHolderBinding = holder.binding as MyCookieListItemChargeBinding
        cookieItem.run {
            viewHolderBinding.item = this
            // The listener is replaced on every bind, so a recycled row refunds the item it
            // currently shows.
            viewHolderBinding.layoutMyCookieItemPurchaseCancel.setOnClickListener {
                onRefundClick(cookieItem, this@CookieChargeListAdapter, it)
            }
        }
    }

    override fun createFooterViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding =
            MyCookieListFooterChargeBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        // The string array is read and copied into a list each time a footer holder is created.
        val informationMessages =
            parent.context.resources.getStringArray(R.array.my_cookie_charge_information)
                .toList()
        binding.cookieInfoMessages = informationMessages
        return BindingViewHolder(binding)
    }

    override fun createHeaderViewHolder(
        layoutInflater: LayoutInflater,
        view: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MyCookieChargeListHeaderItemBinding>(
            layoutInflater,
            R.layout.my_cookie_charge_list_header_item,
            view,
            false
        )
        // Without a lifecycle owner, the header's bindings to the view model's LiveData would not
        // refresh when it changes.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = chargeViewModel
        binding.chargeLayout.layoutMyCharge.setOnClickListener {
            onChargeClick(this, it)
        }
        return BindingViewHolder(binding)
    }

    override fun createItemViewHolder(
        layoutInflater: LayoutInflater,
        view: ViewGroup,
        isLast: Boolean
    ): RecyclerView.ViewHolder {
        val binding = MyCookieListItemChargeBinding.inflate(
            layoutInflater,
            view,
            false
        )
        // The last-item flag is set only when the holder is created, not in bindItemViewHolder.
        binding.isLastItem = isLast
        return ItemViewHolder(binding)
    }

    override fun createTableIndexViewHolder(
        layoutInflater: LayoutInflater,
        view: ViewGroup
    ): RecyclerView.ViewHolder {
        // The table index layout gets no binding variables here, so the generic binding type is
        // enough.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.my_cookie_table_index_item,
                view,
                false
            )
        return BindingViewHolder(binding)
    }
}
