package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import com.naver.gfpsdk.internal.mediation.RewardStatus

/**
 * Implemented by the reward video overlays (video and end card) that show the server's reward
 * verdict on their close button.
 */
interface RewardVideoCallback {
    fun onAdVerificationEvent(rewardStatus: RewardStatus, hasRewardCallback: Boolean)
}
