/*
 * Collects a Boolean flow and mirrors each emitted value onto the footer binding's
 * businessLicenseInfo view.
 */
package com.naver.series.feature.cookie.charge

import androidx.core.view.isVisible

import com.naver.series.core.ui.databinding.ItemFooterBinding

import kotlinx.coroutines.flow.FlowCollector

internal class CookieChargeBaseActivityBindFooter81<T>(
    private val binding: ItemFooterBinding,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The androidx isVisible setter maps true to VISIBLE and false to GONE, so a false value
        // also removes the view from layout.
        binding.businessLicenseInfo.isVisible = value
    }
}
