/*
 * Binds one special-pass option row: title, price button and divider. Null items hide the content,
 * so a fixed row count can still show fewer options. Purchasable items show a formatted price and
 * an enabled button; other items show a completed label and a disabled button. A click sends the
 * product and the total issue count to the callback.
 */
package com.naver.series.cookie.charge.specialpass.adapter

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageGroupItemBinding
import java.text.DecimalFormat

class SpecialPassSectionGroupItemViewHolder(
    private val binding: CookieChargeEventPackageGroupItemBinding,
    private val onClickCookieCharge: (product: ProductIdByProvider, quantity: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Groups the digits before placing them in the price string, for example 12500 becomes
     * "12,500".
     */
    private fun Int.formatPrice(): String {
        return binding.root.context.getString(R.string.cookie_charge_price, DecimalFormat("##,###,###").format(this))
    }

    private fun setContentVisibility(visibility: Int) {
        with(binding) {
            icon.visibility = visibility
            title.visibility = visibility
            btnPay.visibility = visibility
            divider.visibility = visibility
        }
    }

    fun bind(position: Int, item: CookieShopPackage.SpecialPassItemSectionV3.PassItem?): Unit = with(binding) {
        divider.visibility = if (position != 0) View.VISIBLE else View.GONE
        val context = binding.root.context
        if (item == null) {
            setContentVisibility(View.GONE)
        } else {
            setContentVisibility(View.VISIBLE)

            title.text = HtmlCompat.fromHtml(item.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

            btnPay.apply {
                // A null purchasable value is treated as not purchasable.
                if (item.purchasable == true) {
                    // A null salePrice leaves the button text null.
                    text = item.salePrice?.toInt()?.formatPrice()
                    isEnabled = true
                } else {
                    text = context.getText(R.string.purchase_completed)
                    isEnabled = false
                }
                // The quantity is issueCount plus bonusIssueCount, with null counted as 0, for
                // example 10 + 2 = 12. Nothing is sent when productList is null.
                setOnSingleClickListener {
                    if (item.productList != null) {
                        onClickCookieCharge.invoke(item.productList,
                            (item.issueCount ?: 0).plus(item.bonusIssueCount ?: 0))
                    }
                }
            }
        }
    }
}
