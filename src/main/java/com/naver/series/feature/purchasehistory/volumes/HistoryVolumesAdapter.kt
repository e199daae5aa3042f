/*
 * Shows one purchase's detail as a RecyclerView list: position 0 is a header for the purchase as a
 * whole, and each later position is one purchased volume. The adapter keeps a single response
 * object, and item count, binding and header clicks all read from it. setHistoryVolumes only
 * stores that object and does not notify the RecyclerView, so redrawing the list is left to the
 * caller. Header clicks go through companion functions that read the stored response at click time
 * and pass contentsNo or refundDate to the constructor callbacks.
 */
package com.naver.series.feature.purchasehistory.volumes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.my.PurchaseHistoryVolumesResultResponse
import com.naver.series.feature.purchasehistory.R
import com.naver.series.feature.purchasehistory.databinding.LayoutPurchaseHistoryVolumeHeaderViewBinding
import com.naver.series.feature.purchasehistory.databinding.LayoutPurchaseHistoryVolumeItemBinding

class HistoryVolumesAdapter(
    private val serviceClock: ServiceClock,
    private val onClickPurchaseDetail: (refundDate: Long?) -> Unit,
    private val onClickTitle: (contentsNo: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var historyVolumes: PurchaseHistoryVolumesResultResponse? = null

    override fun getItemCount(): Int {
        // With no response or no volume list the count is 0, so not even the header row appears;
        // otherwise it is the list size plus one header, e.g. 3 volumes give 4 rows.
        return (historyVolumes?.purchaseVolumeList?.size ?: return 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            // Layout resource ids double as view types, so onCreateViewHolder can pick the holder
            // by comparing against the same ids.
            R.layout.layout_purchase_history_volume_header_view
        } else {
            R.layout.layout_purchase_history_volume_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PurchaseHistoryHeaderViewHolder) {
            historyVolumes?.let { holder.bindPurchaseHistory(it.purchaseHistory) }
        } else if (holder is PurchaseHistoryItemViewHolder) {
            historyVolumes?.let { purchaseHistoryVolumesResultResponse ->
                purchaseHistoryVolumesResultResponse.purchaseVolumeList?.get(position - 1)
                    ?.let {
                        holder.bindVolume(it)
                    }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.layout_purchase_history_volume_header_view) {
            PurchaseHistoryHeaderViewHolder(
                binding = LayoutPurchaseHistoryVolumeHeaderViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onClickTitle = { onHeaderTitleClicked(this) },
                onClickPurchaseDetail = { onHeaderPurchaseDetailClicked(this) }
            )
        } else {
            PurchaseHistoryItemViewHolder(
                binding = LayoutPurchaseHistoryVolumeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), serviceClock = serviceClock
            )
        }
    }

    fun setHistoryVolumes(historyVolumes: PurchaseHistoryVolumesResultResponse?) {
        this.historyVolumes = historyVolumes
    }

    companion object {
        private fun onHeaderTitleClicked(adapter: HistoryVolumesAdapter) {
            adapter.historyVolumes?.purchaseHistory?.let { purchaseHistory ->
                adapter.onClickTitle(purchaseHistory.contentsNo)
            }
        }

        private fun onHeaderPurchaseDetailClicked(adapter: HistoryVolumesAdapter) {
            adapter.historyVolumes?.purchaseHistory?.let { purchaseHistory ->
                if (purchaseHistory.isMultiPurchase) {
                    adapter.onClickPurchaseDetail(purchaseHistory.refundDate)
                }
            }
        }
    }
}
