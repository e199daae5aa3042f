/*
 * Binds one special-pass package row in a RecyclerView. A null item hides the row's views and
 * disposes the Compose button. A present item shows the views, then fills in the title (parsed as
 * HTML), the subtitle, the bonus rate and a Compose purchase button. The button's price and state
 * are worked out once per bind, outside the composition, and clicks are reported as the holder's
 * current adapter position rather than the index passed in.
 */
package com.naver.series.feature.cookie.charge.specialpass.adapter

import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.charge.component.CookiePackagePurchaseButton
import com.naver.series.feature.cookie.charge.specialpass.SpecialPassPassItem
import com.naver.series.feature.cookie.charge.specialpass.toPurchaseButtonUiState
import com.naver.series.feature.cookie.databinding.CookieChargeEventPackageGroupItemBinding
import java.text.DecimalFormat

class SpecialPassSectionGroupItemViewHolder(
    private val binding: CookieChargeEventPackageGroupItemBinding,
    private val onClickCookieCharge: (index: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Shared by all holders of this class; it groups digits in threes, so 1234567 becomes
         * "1,234,567" in a locale that uses commas.
         */
        private val priceFormat = DecimalFormat("##,###,###")
    }

    fun bind(index: Int, item: SpecialPassPassItem?) {
        if (item == null) {
            setViewsVisibility(View.GONE)
            // Disposing drops the earlier composition, so a recycled row that is now hidden keeps
            // no stale button.
            binding.composeViewPay.disposeComposition()
            return
        }

        // Has to run before the bind methods, because subtitle and bonus rate then override their
        // own visibility.
        setViewsVisibility(View.VISIBLE)

        // title
        val passItem = item.passItem
        binding.title.text = HtmlCompat.fromHtml(passItem.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        bindSubtitle(passItem)
        bindBonusRate(passItem)
        bindButton(item)
    }

    private fun bindBonusRate(passItem: CookieShopPackage.SpecialPassItemSection.PassItem) {
        // The rate is compared after toInt(), so any value that truncates to 0 counts as no bonus
        // and hides the label.
        val bonusRateNumber = passItem.bonusRate?.takeIf { it.toInt() != 0 }
        binding.bonusRate.isVisible = bonusRateNumber != null
        bonusRateNumber?.let {
            binding.bonusRate.text =
                binding.root.context.getString(R.string.cookie_charge_bonus_rate, it)
        }
    }

    private fun bindButton(item: SpecialPassPassItem) {
        val purchaseState = item.toPurchaseButtonUiState()
        // A missing sale price gives an empty price string, and toInt() drops any fraction.
        val priceFormatted = item.passItem.salePrice?.let { formatPrice(it.toInt()) }.orEmpty()
        binding.composeViewPay.setContent {
            SeriesTheme(darkTheme = false) {
                val label = purchaseState.labelResId?.let { stringResource(it) }
                // the click handler is remembered per view holder and reports the current adapter position
                val onClickButton = remember(this@SpecialPassSectionGroupItemViewHolder) {
                    {
                        // Null when the holder is not bound to an adapter position; the click is
                        // then ignored.
                        val position = getBindingAdapterPositionOrNull()
                        if (position != null) {
                            onClickCookieCharge(position)
                        }
                    }
                }
                CookiePackagePurchaseButton(
                    price = priceFormatted,
                    enabled = purchaseState.isEnabled,
                    label = label,
                    onClick = onClickButton
                )
            }
        }
    }

    private fun bindSubtitle(passItem: CookieShopPackage.SpecialPassItemSection.PassItem) {
        // A null or empty subtitle hides the view.
        binding.subtitle.isVisible = passItem.subtitle.isNullOrEmpty().not()
        binding.subtitle.text = passItem.subtitle
    }

    private fun formatPrice(amount: Int): String {
        val priceString = priceFormat.format(amount)
        // Wraps the grouped number in the localized price string resource.
        return binding.root.context.getString(R.string.cookie_charge_price, priceString)
    }

    private fun setViewsVisibility(visibility: Int) {
        binding.title.visibility = visibility
        binding.subtitle.visibility = visibility
        binding.bonusRate.visibility = visibility
        binding.composeViewPay.visibility = visibility
        binding.divider.visibility = visibility
    }
}
