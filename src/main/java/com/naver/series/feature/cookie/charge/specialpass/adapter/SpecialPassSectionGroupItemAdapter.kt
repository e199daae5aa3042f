/*
 * Shows special-pass items as RecyclerView rows, replacing the whole list on each submit. Each
 * view holder reports clicks by position. The adapter looks the item up again and passes its
 * product list and total issue count to the outer callback.
 */
package com.naver.series.feature.cookie.charge.specialpass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.feature.cookie.charge.specialpass.SpecialPassPassItem
import com.naver.series.feature.cookie.databinding.CookieChargeEventPackageGroupItemBinding

@SuppressLint("NotifyDataSetChanged")
class SpecialPassSectionGroupItemAdapter(
    private val onClickCookieCharge: (CookieShopPackage.ProductIdByProvider, Int) -> Unit
) : RecyclerView.Adapter<SpecialPassSectionGroupItemViewHolder>() {
    private var items: List<SpecialPassPassItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialPassSectionGroupItemViewHolder {
        return CookieChargeEventPackageGroupItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                SpecialPassSectionGroupItemViewHolder(
                    binding = binding,
                    onClickCookieCharge = ::onClickCookieCharge
                )
            }
    }

    override fun onBindViewHolder(holder: SpecialPassSectionGroupItemViewHolder, position: Int) {
        val item = items.getOrNull(position)
        holder.bind(position, item)
    }

    /**
     * Does nothing if the position is no longer in the list or the item has no product list;
     * missing counts add as zero, e.g. issueCount 3 with a null bonus gives 3.
     */
    private fun onClickCookieCharge(position: Int) {
        val chargeItem = items.getOrNull(position)?.passItem ?: return
        val productList = chargeItem.productList ?: return
        val issuedCount = (chargeItem.issueCount ?: 0) + (chargeItem.bonusIssueCount ?: 0)
        onClickCookieCharge.invoke(productList, issuedCount)
    }

    fun submitItems(items: List<SpecialPassPassItem>) {
        // An equal list skips notifyDataSetChanged, so identical rebinds do not redraw the rows.
        if (this.items == items) return

        this.items = items
        notifyDataSetChanged()
    }
}
