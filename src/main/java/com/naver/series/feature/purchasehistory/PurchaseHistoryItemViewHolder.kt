/*
 * Renders one purchase record into its row views and forwards taps as adapter positions. Click
 * listeners are attached once in init and resolve the position when tapped rather than capturing
 * an item, so a recycled holder needs no rewiring. bind then only sets text and visibility. It
 * accepts a null item, clearing the texts and hiding the optional buttons and the more indicator.
 */
package com.naver.series.feature.purchasehistory

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.purchase.PurchaseHistory
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.kotlin.formatDay
import com.naver.series.feature.purchasehistory.databinding.MyPurchaseHistoryItemBinding

open class PurchaseHistoryItemViewHolder(
    itemView: View,
    private val binding: MyPurchaseHistoryItemBinding,
    onClickTitle: (Int) -> Unit,
    onClickMultiPurchaseDetail: (Int) -> Unit,
    onClickPurchaseRefund: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both the title and the purchase date go to onClickTitle. The multi-purchase block goes to
     * the detail callback and the whole row layout to the refund callback. A click that yields no
     * position is dropped.
     */
    init {
        with(binding) {
            contentsTitle.setOnClickListener {
                val position = getBindingAdapterPositionOrNull() ?: return@setOnClickListener
                onClickTitle(position)
            }
            purchaseDate.setOnClickListener {
                val position = getBindingAdapterPositionOrNull() ?: return@setOnClickListener
                onClickTitle(position)
            }
            layoutMultiPurchaseInfo.setOnClickListener {
                val position = getBindingAdapterPositionOrNull() ?: return@setOnClickListener
                onClickMultiPurchaseDetail(position)
            }
            layoutPurchaseHistory.setOnClickListener {
                val position = getBindingAdapterPositionOrNull() ?: return@setOnClickListener
                onClickPurchaseRefund(position)
            }
        }
    }

    /**
     * Secondary constructor that uses the binding's root as itemView, so the two always refer to
     * the same view.
     */
    constructor(
        binding: MyPurchaseHistoryItemBinding,
        onClickTitle: (Int) -> Unit,
        onClickMultiPurchaseDetail: (Int) -> Unit,
        onClickPurchaseRefund: (Int) -> Unit
    ) : this(binding.root, binding, onClickTitle, onClickMultiPurchaseDetail, onClickPurchaseRefund)

    open fun bind(item: PurchaseHistory?) {
        with(binding) {
            contentsTitle.text = item?.title
            // A missing item or useDate formats 0L instead of leaving the field blank.
            purchaseDate.text = (item?.useDate ?: 0L).formatDay()
            // When detailVisible is true, the link-style string with volumeDescription alone is
            // used. When it is false or null, the two-argument string with useDescription is used.
            // A null item makes the text null.
            multiPurchaseVolumes.text = item?.let {
                if (it.detailVisible == true) {
                    itemView.context.getString(R.string.my_purchase_link_detail, it.volumeDescription)
                } else {
                    itemView.context.getString(R.string.my_purchase_detail, it.volumeDescription, it.useDescription)
                }
            }
            // Only a strict true shows the more indicator, matching the string choice above; null
            // counts as false.
            multiPurchaseVolumesMore.isVisible = item?.detailVisible == true
            textPurchaseType.text = item?.purchaseDescription
            btnPurchaseFreeType.isVisible = item?.freeTicketDescription != null
            btnPurchaseFreeType.text = item?.freeTicketDescription
            btnPurchaseCancel.isVisible = item?.refundable == true
            // The completed-refund badge depends only on refundDate being set, apart from
            // refundable, so both buttons can show at once.
            btnPurchaseCancelComplete.isVisible = item?.refundDate != null
        }
    }
}
