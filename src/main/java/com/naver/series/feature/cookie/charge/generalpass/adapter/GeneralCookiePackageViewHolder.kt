/*
 * Fills one cookie package row: the title goes through toSpanned, the sale price is grouped and
 * put into a string resource, and a Compose purchase button shows that price. The button is
 * enabled or disabled by the given flag. A tap resolves the holder's adapter position at that
 * moment and hands it to the callback.
 */
package com.naver.series.feature.cookie.charge.generalpass.adapter

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.extension.android.toSpanned
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.charge.component.CookiePackagePurchaseButton
import com.naver.series.feature.cookie.databinding.CookieChargeGeneralItemBinding
import java.text.DecimalFormat

class GeneralCookiePackageViewHolder(
    private val binding: CookieChargeGeneralItemBinding,
    private val onClickCookieCharge: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        cookieChargeData: CookieShopPackage.CookieShopGeneralSection.CookieChargeData,
        isPurchaseEnabled: Boolean
    ) {
        binding.titleText.text = cookieChargeData.title.toSpanned()

        // The price is built once per bind outside the composition, so the Compose content only
        // receives a ready string.
        val priceText = itemView.context.getString(
            R.string.cookie_charge_price,
            priceFormat.format(cookieChargeData.salePrice)
        )
        // setContent is called on every bind, so a recycled holder's button is replaced with the
        // new price and enabled state.
        binding.composeViewPay.setContent {
            SeriesTheme(darkTheme = false) {
                CookiePackagePurchaseButton(
                    price = priceText,
                    enabled = isPurchaseEnabled,
                    onClick = {
                        getBindingAdapterPositionOrNull()?.let(onClickCookieCharge)
                    }
                )
            }
        }
    }

    companion object {
        /**
         * One formatter is shared by all holders; the pattern groups digits in threes, for example
         * 12000 becomes 12,000 with the default locale's separator.
         */
        private val priceFormat = DecimalFormat("##,###,###")
    }
}
