/*
 * Binds the header row: the title, a summary line built from the volume and use descriptions plus
 * an optional lending-day count, and a detail link that is visible only for multi-purchases. The
 * click listeners are attached once, when the holder is created, and call no-argument callbacks,
 * so the holder passes no data and the adapter works out the values.
 */
package com.naver.series.feature.purchasehistory.volumes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.naver.series.feature.purchasehistory.R
import com.naver.series.feature.purchasehistory.databinding.LayoutPurchaseHistoryVolumeHeaderViewBinding

class PurchaseHistoryHeaderViewHolder(
    private val binding: LayoutPurchaseHistoryVolumeHeaderViewBinding,
    onClickTitle: () -> Unit,
    onClickPurchaseDetail: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Listeners are set here rather than in bindPurchaseHistory, so rebinding a recycled
        // holder does not attach them again.
        binding.purchaseDetail.setOnClickListener { onPurchaseDetailClick(onClickPurchaseDetail, it) }
        binding.titleLayout.setOnClickListener { onTitleClick(onClickTitle, it) }
    }

    fun bindPurchaseHistory(purchaseHistoryResponse: PurchaseHistoryResponse) {
        val isMultiPurchase = purchaseHistoryResponse.isMultiPurchase
        binding.volumesTitle.text = purchaseHistoryResponse.title
        binding.volumesCount.text = buildString {
            append(purchaseHistoryResponse.volumeDescription)
            append(" ")
            append(purchaseHistoryResponse.useDescription)
            append(" ")
            // A null count is treated as 0, and only a positive count adds the formatted text,
            // e.g. 7 is passed into lend_multi_right_days; the space after useDescription is added
            // either way.
            val lendRightDayCount = (purchaseHistoryResponse.lendRightDayCount ?: 0)
            if (lendRightDayCount > 0) {
                append(
                    itemView.context.getString(
                        R.string.lend_multi_right_days,
                        lendRightDayCount
                    )
                )
            }
        }
        binding.purchaseDetail.apply {
            // INVISIBLE keeps the link's space, so the header layout stays the same size whether
            // or not it shows.
            visibility = if (isMultiPurchase) View.VISIBLE else View.INVISIBLE
            setText(
                if (purchaseHistoryResponse.refundDate == null) {
                    R.string.open_purchase_detail_info
                } else {
                    R.string.open_purchase_cancel_info
                }
            )
        }
    }
}

private fun onPurchaseDetailClick(onClickPurchaseDetailMethod: () -> Unit, view: View) {
    onClickPurchaseDetailMethod()
}

private fun onTitleClick(onClickTitleMethod: () -> Unit, view: View) {
    onClickTitleMethod()
}
