/*
 * Forwards a hide request to the view model, which dismisses the contents churn bottom sheet.
 */
package com.naver.series.reward

class HideContentsChurnReference(private val viewModel: RewardViewModel) {
    fun hideContentsChurn() {
        viewModel.dismissContentsChurnBottomSheet()
    }
}
