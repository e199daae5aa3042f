/*
 * Tells the view model that the reward push enable prompt was shown.
 */
package com.naver.series.reward

suspend fun RewardActivity.markRewardPushEnableShown() {
    viewModel.onIntent(RewardIntent.RewardPushEnableShown)
}
