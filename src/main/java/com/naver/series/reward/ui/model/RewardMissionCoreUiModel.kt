/*
 * Common contract for reward mission UI models: each exposes a mission id.
 */
package com.naver.series.reward.ui.model

interface RewardMissionCoreUiModel {
    val missionId: String
}
