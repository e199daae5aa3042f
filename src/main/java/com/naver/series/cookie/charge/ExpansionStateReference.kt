/*
 * Passes each new expansion state straight to the footer view model to update it.
 */
package com.naver.series.cookie.charge

import footer.ChargeFooterViewModel

class ExpansionStateReference(
    private val viewModel: ChargeFooterViewModel
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        viewModel.updateExpansionState(expanded)
    }
}
