/*
 * Shows cookie charge packages in a RecyclerView, binding each CookieChargeData to an inflated row
 * and reporting pay clicks to the caller's lambda with the product ids and the cookie total. When
 * a new list is submitted, ListAdapter diffs it with DiffCallback, so only rows whose data changed
 * are rebound. onCreateViewHolder makes each row's binding, and onBindViewHolder fills it from the
 * item at that position.
 */
package com.naver.series.cookie.section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.cookie.model.CookieChargeData
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.databinding.CookieChargeGeneralItemBinding
import com.naver.series.extension.setOnSingleClickListener

class GeneralCookiePackageAdapter(
    private val onClickCookieCharge: (productId: ProductIdByProvider, totalCookieCount: Int) -> Unit
) :
    ListAdapter<CookieChargeData, GeneralCookiePackageViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: GeneralCookiePackageViewHolder, position: Int) {
        // If the item at this position is null, binding is skipped and the row keeps whatever it
        // last showed.
        getItem(position)?.let { item ->
            with(holder.binding) {
                this.item = item
                // The title is parsed as HTML, so markup in it renders as formatting instead of
                // showing as raw tags.
                textviewCookieTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The listener is set again on every bind, so a recycled row reports the item it
                // now shows. The total adds the bonus cookies: 100 issued plus 10 bonus gives 110.
                btnPay.setOnSingleClickListener {
                    onClickCookieCharge.invoke(
                        item.productIdByProvider,
                        item.issueCount + item.bonusIssueCount
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneralCookiePackageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = CookieChargeGeneralItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GeneralCookiePackageViewHolder(binding)
    }

    /**
     * A package is the same item while its product ids are; any changed field rebinds it.
     */
    private class DiffCallback : DiffUtil.ItemCallback<CookieChargeData>() {
        override fun areItemsTheSame(oldItem: CookieChargeData, newItem: CookieChargeData): Boolean =
            oldItem.productIdByProvider == newItem.productIdByProvider

        override fun areContentsTheSame(oldItem: CookieChargeData, newItem: CookieChargeData): Boolean =
            oldItem == newItem
    }
}
