/*
 * One constant per RewardMission variant, stored privately in each as its type.
 */
package com.naver.series.domain.model.reward

enum class RewardMissionType {
    ATTENDANCE,
    AD_WATCH,
    BINGE_READ,
    NOTIFICATION_SETTING,
    COHORT_TARGETING_READ,
}
