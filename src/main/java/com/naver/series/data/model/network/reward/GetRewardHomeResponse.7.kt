package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRewardHomeResponse(
) {
    companion object {
    }

    /**
     * Subtypes go through GetRewardHomeResponseComponentSerializer instead of the plugin's default
     * polymorphic handling, so how a new subclass is recognised depends on that serializer.
     */
    @Serializable(
        with = GetRewardHomeResponseComponentSerializer::class
    )
    sealed class Component {
        companion object {
        }

        /**
         * The serial names differ in casing ("Intro" vs "COHORT_TARGETING_READ"); renaming either
         * changes the name that type is serialized under.
         */
        @Serializable
        @SerialName("Intro")
        data class Intro(
            val characterImageApngUrl: String?,
            val characterImageWebpUrl: String?,
            val characterJumpImageApngUrl: String?,
            val characterJumpImageWebpUrl: String?,
            val backgroundImageUrl: String?,
            val cookiePieceStatus: CookiePieceStatus,
            val streak: Streak?,
            val announcement: Announcement?,
            val shortCuts: List<ShortCut>,
        ) : Component() {
            companion object {
            }
        }

        /**
         * Only description, achievedWork and isSpecial may be left out of the payload; the other
         * fields have no defaults.
         */
        @Serializable
        @SerialName("COHORT_TARGETING_READ")
        data class CohortTargetingRead(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val targetReadCount: Int,
            val achievedWork: AchievedWork? = null,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component() {
            companion object {
            }

            /**
             * thumbnailUrl is the only field here with a default, so it alone may be absent.
             */
            @Serializable
            data class AchievedWork(
                val contentsNo: Long,
                val title: String,
                val thumbnailUrl: String? = null,
                val deepLink: String,
            ) {
                companion object {
                }
            }
        }
    }
}
