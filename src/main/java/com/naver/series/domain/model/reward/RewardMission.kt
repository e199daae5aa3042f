/*
 * Models reward missions as a closed set of variants that a `when` can match exhaustively. Each
 * variant takes a RewardMissionCoreImpl and forwards every shared property to it by delegation,
 * then adds only its own fields, such as attendance steps, ad-watch counts or binge-read works.
 */
package com.naver.series.domain.model.reward

import java.time.Instant

sealed interface RewardMission : RewardMissionCore {
    data class Attendance(
        private val core: RewardMissionCoreImpl,
        val steps: List<Step>,
    ) : RewardMission, RewardMissionCore by core {
        /**
         * Declared in the body, not the constructor, so it is left out of equals, hashCode,
         * toString and copy; the same holds in every variant.
         */
        private val type: RewardMissionType = RewardMissionType.ATTENDANCE

        data class Step(
            val step: Int,
            val dayLabel: String,
            val status: StepStatus?,
            val bonusMultiply: Int,
            private val current: Boolean,
        ) {
            /**
             * The flag comes from a private constructor value, so it still counts in equals and
             * copy while being read only through this getter.
             */
            val isCurrent: Boolean get() = current
        }
    }

    data class AdWatch(
        private val core: RewardMissionCoreImpl,
        val watchCount: Int,
        val maxAchievementCount: Int,
        val cooltimeEndAt: Instant?,
    ) : RewardMission, RewardMissionCore by core {
        private val type: RewardMissionType = RewardMissionType.AD_WATCH
    }

    data class BingeRead(
        private val core: RewardMissionCoreImpl,
        val rewardType: RewardMissionRewardType,
        val totalReadCount: Int,
        val bingeWorks: List<BingeWork>,
        val steps: List<Step>,
    ) : RewardMission, RewardMissionCore by core {
        private val type: RewardMissionType = RewardMissionType.BINGE_READ

        data class BingeWork(
            val contentsNo: Long,
            val thumbnailUrl: String?,
            val deepLink: String,
        )

        data class Step(
            val step: Int,
            val targetReadCount: Int,
            val pieceCount: Int?,
            val maxAvailablePieceCount: Int,
            val bonusMultiply: Int,
            val status: StepStatus?,
        )
    }

    /**
     * Adds no fields beyond the shared core, so two instances are equal exactly when their cores
     * are equal.
     */
    data class NotificationSetting(
        private val core: RewardMissionCoreImpl,
    ) : RewardMission, RewardMissionCore by core {
        private val type: RewardMissionType = RewardMissionType.NOTIFICATION_SETTING
    }

    data class CohortTargetingRead(
        private val core: RewardMissionCoreImpl,
        val targetReadCount: Int,
        val achievedWork: AchievedWork?,
    ) : RewardMission, RewardMissionCore by core {
        private val type: RewardMissionType = RewardMissionType.COHORT_TARGETING_READ

        data class AchievedWork(
            val contentsNo: Long,
            val title: String,
            val thumbnailUrl: String?,
            val deepLink: String,
        )
    }
}
