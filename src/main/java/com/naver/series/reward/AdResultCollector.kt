/*
 * Routes each rewarded-ad mission result from the coordinator's flow to the activity's view model
 * as an intent, and ignores a null result. Both failure kinds also remove that result from the
 * coordinator by its id, and a watch failure also launches an error snackbar in the given scope.
 * Credited results are not removed here.
 */
package com.naver.series.reward

import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// 광고 시청 결과를 ViewModel 에 전달하고, 실패한 미션은 코디네이터에서 정리한다.
internal class AdResultCollector(
    private val activity: RewardActivity,
    private val scope: CoroutineScope,
    private val wrapper: SeriesSnackbarHostStateWrapper,
) :
    FlowCollector<RewardedAdMissionResult?> {
    suspend fun handleResult(result: RewardedAdMissionResult?) {
        val nonNull = result ?: return
        when (nonNull) {
            is RewardedAdMissionResult.Credited -> activity.viewModel.onIntent(
                RewardIntent.AdWatchCredited(
                    nonNull.id,
                    nonNull.inAppMessage,
                    nonNull.refreshDelay,
                ),
            )

            is RewardedAdMissionResult.WatchFailed -> {
                activity.viewModel.onIntent(RewardIntent.WatchAdFailed)
                // The snackbar is launched, not awaited, so removeResult below runs without
                // waiting for the snackbar to be shown or dismissed.
                scope.launch { showRewardAdErrorSnackbar(wrapper = wrapper, activity = activity) }
                activity.rewardedAdMissionCoordinator.removeResult(nonNull.id)
            }

            is RewardedAdMissionResult.CreditFailed -> {
                activity.viewModel.onIntent(RewardIntent.AdWatchCreditFailed(cause = nonNull.cause))
                activity.rewardedAdMissionCoordinator.removeResult(nonNull.id)
            }
        }
    }

    override suspend fun emit(value: RewardedAdMissionResult?) {
        handleResult(value)
    }
}
