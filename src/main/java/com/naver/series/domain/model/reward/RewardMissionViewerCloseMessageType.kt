/*
 * Lists the four message kinds a viewer-close reward message can have.
 */
package com.naver.series.domain.model.reward

enum class RewardMissionViewerCloseMessageType {
    BINGE_READ_ACHIEVED,
    ATTENDANCE_ACHIEVED,
    COHORT_TARGETING_READ_ACHIEVED,
    BINGE_READ_ONE_MORE_EPISODE,
}
