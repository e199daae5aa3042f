/*
 * Shows special-pass sections as one row each, binding every row with the section and the shared
 * description-open flag. Setting items or isDescriptionOpen triggers a full notifyDataSetChanged,
 * so every visible row rebinds. Each view holder is built with the same recycled view pool and the
 * same three callbacks, so clicks, layout height changes and description toggles from any row go
 * back to the caller.
 */
package com.naver.series.cookie.charge.specialpass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageGroupBinding

// 특별패스 상품 전체 어댑터, 상품 그룹 리스트 관리
@SuppressLint("NotifyDataSetChanged")
class SpecialPassSectionGroupAdapter(
    private val onLayoutChange: (targetHeight: Int) -> Unit,
    private val onClickCookieCharge: (product: ProductIdByProvider, quantity: Int) -> Unit,
    private val onDescriptionOpenChanged: (descriptionOpen: Boolean) -> Unit,
) : RecyclerView.Adapter<SpecialPassSectionGroupViewHolder>() {

    /**
     * Created once per adapter and handed to every holder it creates, so all rows share this one
     * pool instance.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * One flag covers every section, so all rows show the description open or closed together.
     */
    var isDescriptionOpen: Boolean = false
        set(value) {
            field = value
            // Rebinds all rows, since each row reads this flag in onBindViewHolder.
            notifyDataSetChanged()
        }

    var items: List<CookieShopPackage.SpecialPassItemSectionV3> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size


    /**
     * The position comes from RecyclerView and is below items.size, so indexing here does not go
     * out of range.
     */
    override fun onBindViewHolder(holder: SpecialPassSectionGroupViewHolder, position: Int) {
        holder.bind(
            descriptionOpen = isDescriptionOpen,
            item = items[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialPassSectionGroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CookieChargeEventPackageGroupBinding.inflate(inflater, parent, false)
        return SpecialPassSectionGroupViewHolder(
            recycledViewPool = recycledViewPool,
            binding = binding,
            onLayoutChange = onLayoutChange,
            onClickCookieCharge = onClickCookieCharge,
            onDescriptionOpenChanged = onDescriptionOpenChanged
        )
    }
}
