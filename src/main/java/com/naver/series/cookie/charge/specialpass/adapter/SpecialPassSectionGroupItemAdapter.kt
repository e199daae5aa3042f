/*
 * Shows the purchase options of one special-pass section in exactly two rows, whatever the item
 * count. A row with no matching item still exists and is bound with null, which the view holder
 * turns into hidden content. Replacing items rebinds both rows at once. Every row forwards
 * purchase clicks to the same callback.
 */
package com.naver.series.cookie.charge.specialpass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageGroupItemBinding

// 특별패스 구매 아이템 어댑터
@SuppressLint("NotifyDataSetChanged")
class SpecialPassSectionGroupItemAdapter(
    private val onClickCookieCharge: (product: ProductIdByProvider, quantity: Int) -> Unit,
) : RecyclerView.Adapter<SpecialPassSectionGroupItemViewHolder>() {

    var items: List<CookieShopPackage.SpecialPassItemSectionV3.PassItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Fixed at two rows. With one item, row 1 gets null; with three items, the third is never
     * shown.
     */
    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: SpecialPassSectionGroupItemViewHolder, position: Int) {
        // getOrNull returns null when fewer than two items exist, so a missing item never throws
        // here.
        holder.bind(
            position = position,
            item = items.getOrNull(position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialPassSectionGroupItemViewHolder {
        val binding = CookieChargeEventPackageGroupItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialPassSectionGroupItemViewHolder(
            binding = binding,
            onClickCookieCharge = onClickCookieCharge
        )
    }

    companion object
}
