/*
 * Collects a boolean flow and shows or hides the business license info view to match each emitted
 * value.
 */
package com.naver.series.cookie.charge

import android.view.View
import com.naver.series.cookie.charge.FooterBinding
import kotlinx.coroutines.flow.FlowCollector

class BusinessLicenseVisibilityCollector(
    private val binding: FooterBinding
) : FlowCollector<Boolean> {

    /**
     * True shows the view; false uses GONE, so the view also gives up its layout space instead of
     * leaving a blank gap.
     */
    override suspend fun emit(value: Boolean) {
        val v = value
        binding.businessLicenseInfo.visibility = if (v) View.VISIBLE else View.GONE
    }
}
