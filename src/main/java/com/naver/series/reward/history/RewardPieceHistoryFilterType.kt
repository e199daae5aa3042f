/*
 * Filter options for the reward piece history screen, each tied to the string resource shown as
 * its label.
 */
package com.naver.series.reward.history

import androidx.annotation.StringRes

import com.naver.series.resource.R

enum class RewardPieceHistoryFilterType(@StringRes val displayTextRes: Int) {
    ALL(R.string.reward_piece_history_filter_all),
    ISSUE(R.string.reward_piece_history_filter_issue),
    EXCHANGE(R.string.reward_piece_history_filter_exchange),
}
