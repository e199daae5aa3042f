/*
 * Models reward missions for Compose screens as a sealed family of immutable variants: attendance,
 * notification setting, binge read, ad watch and cohort-targeted read. Each variant wraps a
 * private RewardMissionCoreImplUiModel and exposes shared fields through getters that read the
 * core on every access. Each variant then adds its own lists and counters, and its missionType is
 * fixed.
 */
package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.reward.CtaStatus
import com.naver.series.domain.model.reward.RewardMissionRewardType
import com.naver.series.domain.model.reward.RewardMissionType
import com.naver.series.domain.model.reward.StepStatus
import java.time.Instant
import kotlinx.collections.immutable.ImmutableList

@Immutable
sealed interface RewardMissionUiModel : RewardMissionCoreUiModel {
    /**
     * Each variant assigns a constant in its class body, so it is not a constructor parameter and
     * takes no part in the data class equals, hashCode or copy.
     */
    val missionType: RewardMissionType

    @Immutable
    data class Attendance(
        private val core: RewardMissionCoreImplUiModel,
        val steps: ImmutableList<Step>
    ) : RewardMissionUiModel {
        override val missionType: RewardMissionType = RewardMissionType.ATTENDANCE

        /**
         * Overrides the member of RewardMissionCoreUiModel; like the getters below it has no
         * backing field, so two Attendance values are equal exactly when core and steps are equal.
         */
        override val missionId: String get() = core.missionId

        val ctaStatus: CtaStatus get() = core.ctaStatus

        /**
         * These getters are renamed views of core: rewards reads ctaText, subtitle reads
         * description, iconUrl reads label, actionUrl reads title and isEnabled reads isSpecial;
         * the same mapping is repeated in BingeRead, AdWatch and CohortTargetingRead and must be
         * kept in step across them.
         */
        val rewards: ImmutableList<StyledTextSpan> get() = core.ctaText

        val subtitle: String? get() = core.description

        val iconUrl: String get() = core.label

        val actionUrl: String get() = core.title

        val isEnabled: Boolean get() = core.isSpecial

        /**
         * status may be null, so rendering code must handle a step that has no StepStatus.
         */
        @Immutable
        data class Step(
            val step: Int,
            val dayLabel: String,
            val status: StepStatus?,
            val bonusMultiply: Int,
            val current: Boolean,
        )
    }

    /**
     * Exposes only missionId and missionType; the rest of core stays private with no getter, so
     * screens cannot read it through this variant.
     */
    @Immutable
    data class NotificationSetting(
        private val core: RewardMissionCoreImplUiModel
    ) : RewardMissionUiModel {
        override val missionType: RewardMissionType = RewardMissionType.NOTIFICATION_SETTING

        override val missionId: String get() = core.missionId
    }

    /**
     * rewardType, totalReadCount, bingeWorks and steps are constructor parameters, so all of them
     * take part in equality together with core.
     */
    @Immutable
    data class BingeRead(
        private val core: RewardMissionCoreImplUiModel,
        val rewardType: RewardMissionRewardType,
        val totalReadCount: Int,
        val bingeWorks: ImmutableList<BingeWork>,
        val steps: ImmutableList<Step>,
    ) : RewardMissionUiModel {
        override val missionType: RewardMissionType = RewardMissionType.BINGE_READ

        override val missionId: String get() = core.missionId

        val ctaStatus: CtaStatus get() = core.ctaStatus

        val rewards: ImmutableList<StyledTextSpan> get() = core.ctaText

        val subtitle: String? get() = core.description

        val iconUrl: String get() = core.label

        val actionUrl: String get() = core.title

        val isEnabled: Boolean get() = core.isSpecial

        @Immutable
        data class BingeWork(
            val contentsNo: Long,
            val thumbnailUrl: String?,
            val deepLink: String,
        )

        /**
         * pieceCount may be null while maxAvailablePieceCount is always set, so code reading a
         * step needs a fallback only for pieceCount.
         */
        @Immutable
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
     * cooltimeEndAt is a nullable Instant, so code comparing it with the current time must handle
     * null first.
     */
    @Immutable
    data class AdWatch(
        private val core: RewardMissionCoreImplUiModel,
        val watchCount: Int,
        val maxAchievementCount: Int,
        val cooltimeEndAt: Instant?,
    ) : RewardMissionUiModel {
        override val missionType: RewardMissionType = RewardMissionType.AD_WATCH

        override val missionId: String get() = core.missionId

        val ctaStatus: CtaStatus get() = core.ctaStatus

        val rewards: ImmutableList<StyledTextSpan> get() = core.ctaText

        val subtitle: String? get() = core.description

        val iconUrl: String get() = core.label

        val actionUrl: String get() = core.title

        val isEnabled: Boolean get() = core.isSpecial
    }

    /**
     * targetReadCount is private with no getter, yet as a constructor parameter it still takes
     * part in equals, hashCode and copy.
     */
    @Immutable
    data class CohortTargetingRead(
        private val core: RewardMissionCoreImplUiModel,
        private val targetReadCount: Int,
        val achievedWork: AchievedWork?,
    ) : RewardMissionUiModel {
        override val missionType: RewardMissionType = RewardMissionType.COHORT_TARGETING_READ

        override val missionId: String get() = core.missionId

        val ctaStatus: CtaStatus get() = core.ctaStatus

        val rewards: ImmutableList<StyledTextSpan> get() = core.ctaText

        val subtitle: String? get() = core.description

        val iconUrl: String get() = core.label

        val actionUrl: String get() = core.title

        val isEnabled: Boolean get() = core.isSpecial
        /**
         * achievedWork is nullable, so a mission without an achieved work carries no AchievedWork
         * at all rather than an empty one.
         */
        @Immutable
        data class AchievedWork(
            val contentsNo: Long,
            val title: String,
            val thumbnailUrl: String?,
            val deepLink: String,
        )
    }
}
