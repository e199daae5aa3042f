/*
 * Shows the rewarded-ad error string from resources in a snackbar through the wrapper, and
 * suspends for as long as showSnackbar does.
 */
package com.naver.series.reward

import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.resource.R

internal suspend fun showRewardAdErrorSnackbar(wrapper: SeriesSnackbarHostStateWrapper, activity: RewardActivity) {
    wrapper.showSnackbar(activity.getString(R.string.error_message_in_rewarded_advertisement))
}
