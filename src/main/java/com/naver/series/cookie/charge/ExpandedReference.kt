/*
 * Reads the footer view model's expanded flag again on every call.
 */
package com.naver.series.cookie.charge

import footer.ChargeFooterViewModel

class ExpandedReference(
    private val viewModel: ChargeFooterViewModel
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.isExpanded
}
