/*
 * Passes every dispatched reward intent unchanged to the view model's onIntent.
 */
package com.naver.series.reward

class RewardIntentDispatcher(
    private val viewModel: RewardViewModel,
) {
    fun dispatchIntent(intent: RewardIntent) {
        viewModel.onIntent(intent)
    }
}
