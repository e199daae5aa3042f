/*
 * Whether a binge-read mission's reward is fixed or random.
 */
package com.naver.series.domain.model.reward

enum class RewardMissionRewardType {
    FIXED,
    RANDOM,
}
