package com.naver.series.feature.cookie.charge.generalpass.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.feature.cookie.charge.generalpass.CookieChargeDataItem

/**
 * A package is the same item while its product ids are; any changed field, the purchase flag
 * included, rebinds it.
 */
internal class CookieChargeDataDiffCallback : DiffUtil.ItemCallback<CookieChargeDataItem>() {
    override fun areItemsTheSame(oldItem: CookieChargeDataItem, newItem: CookieChargeDataItem): Boolean =
        oldItem.chargeData.productIdByProvider == newItem.chargeData.productIdByProvider

    override fun areContentsTheSame(oldItem: CookieChargeDataItem, newItem: CookieChargeDataItem): Boolean =
        oldItem == newItem
}
