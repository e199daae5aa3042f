/*
 * Maps a binge-read step's status onto three display states, so several statuses share one look.
 */
package com.naver.series.reward.ui.section

import com.naver.series.domain.model.reward.StepStatus
import com.naver.series.reward.ui.model.RewardMissionUiModel

/** Display state of a binge-read milestone. */
internal enum class BingeMilestoneState {
    COMPLETED,
    CURRENT,
    LOCKED,
}

/**
 * A null status is shown as LOCKED. The when has no else branch, so any new status value must be
 * mapped here before this compiles.
 */
internal fun RewardMissionUiModel.BingeRead.Step.toMilestoneState(): BingeMilestoneState =
    when (status) {
        StepStatus.RECEIVED -> BingeMilestoneState.COMPLETED
        StepStatus.ACHIEVED, StepStatus.ACHIEVED_RECEIVABLE -> BingeMilestoneState.CURRENT
        StepStatus.LOCKED, StepStatus.NOT_ACHIEVED, StepStatus.MISSED, null -> BingeMilestoneState.LOCKED
    }
