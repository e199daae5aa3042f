/*
 * Shows one purchase's volumes in a RecyclerView. Position 0 is a header bound from the result's
 * purchase history, and each later position n binds volume n - 1 of its volume list. The view type
 * is the layout resource id itself, so onCreateViewHolder inflates that id directly and
 * onBindViewHolder picks the binding by holder class. The caller sets result before the list is
 * shown. The header's click listeners read result again at click time and pass the refund date or
 * contents number out through the two constructor callbacks.
 */
package com.naver.series.my.purchase.volumes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.databinding.LayoutPurchaseHistoryVolumeHeaderViewBinding
import com.naver.series.databinding.LayoutPurchaseHistoryVolumeItemBinding
import com.naver.series.end.util.EndItemUtils
import com.naver.series.my.model.PurchaseHistoryVolumesResult

class HistoryVolumesAdapter(
    val onClickDetailView: (refundDate: Long?) -> Unit,
    val onClickTitle: (contentsNo: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the data for every row, and while it is null the count is zero. It is a plain
     * property, so setting it does not notify the adapter; the caller must reattach or refresh the
     * list.
     */
    var result: PurchaseHistoryVolumesResult? = null

    /**
     * Adds one row for the header. A list of 3 volumes gives 4 items, an empty list gives 1
     * (header only), and a null result or list gives 0.
     */
    override fun getItemCount() =
        result?.purchaseVolumeList?.count()?.let { it + 1 } ?: 0

    /**
     * Returning the layout id as the view type lets onCreateViewHolder pass viewType straight to
     * the inflater.
     */
    override fun getItemViewType(position: Int) = if (position == 0)
        R.layout.layout_purchase_history_volume_header_view
    else
        R.layout.layout_purchase_history_volume_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewItemViewHolder -> {
                // Returns without binding while no result has been set.
                val result = result ?: return
                val binding = holder.binding
                // The detail link is shown only for a multi purchase.
                val isMultiPurchase = result.purchaseHistory.isMultiPurchase()

                binding.title = result.purchaseHistory.title
                binding.volumeDescription = result.purchaseHistory.volumeDescription
                binding.useDescription = result.purchaseHistory.useDescription
                binding.detailVisible = isMultiPurchase
                binding.lendRightDayCount = result.purchaseHistory.lendRightDayCount
                binding.refunded = result.purchaseHistory.refundDate != null
                binding.volumeCount = result.purchaseHistory.volumeCount

                // The current result is read at click time.
                binding.purchaseDetail.setOnClickListener {
                    // A click on a single purchase does nothing. The refund date passed out is
                    // null when the purchase has no refund date.
                    if (isMultiPurchase) {
                        onClickDetailView(this@HistoryVolumesAdapter.result?.purchaseHistory?.refundDate)
                    }
                }

                binding.layoutTitle.setOnClickListener {
                    this@HistoryVolumesAdapter.result?.purchaseHistory?.contentsNo?.let { contentNo ->
                        onClickTitle(contentNo)
                    }
                }
            }
            is ItemViewHodler -> {
                // The position is shifted by one to skip the header, so position 1 binds the first
                // volume. A null result or list returns without binding.
                val item = result?.purchaseVolumeList?.get(position - 1) ?: return

                holder.binding.displayVolumeName = item.displayVolumeName
                // When volumeRightDescription is null, falls back to
                // EndItemUtils.getChargeSpecialRemainDate on the volume's rightEndDate.
                holder.binding.rightsDescription = item.volumeRightDescription
                    ?: EndItemUtils.getChargeSpecialRemainDate(item.rightEndDate)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_purchase_history_volume_header_view -> {
                val binding = DataBindingUtil.inflate<LayoutPurchaseHistoryVolumeHeaderViewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                HeaderViewItemViewHolder(binding)
            }
            else -> {
                // Any view type other than the header's is inflated as an item row.
                val binding = DataBindingUtil.inflate<LayoutPurchaseHistoryVolumeItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                ItemViewHodler(binding)
            }
        }
    }

    class HeaderViewItemViewHolder(val binding: LayoutPurchaseHistoryVolumeHeaderViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemViewHodler(val binding: LayoutPurchaseHistoryVolumeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
