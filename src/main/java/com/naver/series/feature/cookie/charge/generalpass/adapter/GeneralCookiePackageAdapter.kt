/*
 * Shows cookie charge packages as a RecyclerView list that is diffed with
 * CookieChargeDataDiffCallback, and reports a purchase tap to the caller as the package's provider
 * product ID and issue count. Each row holder is given only a position callback, and the item is
 * looked up by that position when the tap happens.
 */
package com.naver.series.feature.cookie.charge.generalpass.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.feature.cookie.charge.generalpass.CookieChargeDataItem
import com.naver.series.feature.cookie.databinding.CookieChargeGeneralItemBinding

class GeneralCookiePackageAdapter(
    private val onClickCookieCharge: (CookieShopPackage.ProductIdByProvider, Int) -> Unit
) : ListAdapter<CookieChargeDataItem, GeneralCookiePackageViewHolder>(
    CookieChargeDataDiffCallback()
) {

    /**
     * The item is read at tap time rather than captured at bind, so after list updates the tap
     * reports whatever item now sits at that position.
     */
    private fun invokeCookieChargeClick(position: Int) {
        val item = getItem(position)
        onClickCookieCharge(item.chargeData.productIdByProvider, item.chargeData.issueCount)
    }

    override fun onBindViewHolder(holder: GeneralCookiePackageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.chargeData, item.isPurchaseEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralCookiePackageViewHolder {
        val binding = CookieChargeGeneralItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The lambda passes the holder's current position back into the adapter.
        return GeneralCookiePackageViewHolder(binding) { position -> invokeCookieChargeClick(position) }
    }
}
