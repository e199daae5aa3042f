package com.naver.series.reward

import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import kotlinx.coroutines.CoroutineScope

// 스트림 수집은 `repeatOnLifecycle` 본문의 한 호출. 시청 결과 처리는 `AdResultCollector`.
internal suspend fun CoroutineScope.collectAdResults(
    activity: RewardActivity,
    wrapper: SeriesSnackbarHostStateWrapper,
) {
    // Here this is the repeatOnLifecycle scope, so launched snackbars are cancelled along with
    // collection.
    activity.rewardedAdMissionCoordinator.results.collect(
        AdResultCollector(activity = activity, scope = this, wrapper = wrapper),
    )
}
