/*
 * Models the JSON payload of a reward home screen with kotlinx.serialization. The top-level
 * response holds an ordered list of components, an optional refresh time and optional integration
 * logs. Each component is one subtype of the sealed Component class, and each element of that list
 * is decoded through GetRewardHomeResponseComponentSerializer rather than the default sealed-class
 * handling. Mission-style components share one shape: missionId, title, ctaStatus, label, styled
 * ctaText and isSpecial. The other components carry data for their own section of the screen.
 * Properties with a default may be missing from the JSON; properties without one are required keys
 * under default Json settings.
 */
package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.Serializable
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import kotlinx.serialization.SerialName
import com.naver.series.data.model.network.recommend.ContentsChurnRecommendInfoResponse
import com.naver.series.data.model.network.home.PostDestinyResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse

/**
 * components has no default, so a payload without it fails to decode, while an empty array gives
 * an empty list. appRefreshTime and integrationLogList fall back to null when absent.
 */
@Serializable
data class GetRewardHomeResponse(
    val components: List<Component>,
    val appRefreshTime: Long? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null
) {
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * ctaStatus and label are plain Strings, so any server value decodes without error, unlike
         * an enum. watchCount and maxAchievementCount are independent Ints; nothing here checks
         * that one stays within the other. cooltimeEndAt defaults to null when absent.
         */
        @Serializable
        @SerialName("AD_WATCH")
        data class AdWatch(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val watchCount: Int,
            val maxAchievementCount: Int,
            val cooltimeEndAt: Long? = null,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component()

        /**
         * steps is required but may arrive as an empty array. The Step used here resolves to the
         * nested Attendance.Step, not the outer GetRewardHomeResponse.Step.
         */
        @Serializable
        @SerialName("ATTENDANCE")
        data class Attendance(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val steps: List<Step>,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component() {
            /**
             * Every property is required. Nothing in the model ensures that exactly one step has
             * current set, so a list with zero or several current steps decodes as sent.
             */
            @Serializable
            data class Step(
                val step: Int,
                val dayLabel: String,
                val status: String,
                val bonusMultiply: Int,
                val current: Boolean,
            )
        }

        /**
         * bingeWorks and steps are required lists and may be empty. rewardType and description
         * default to null.
         */
        @Serializable
        data class BingeRead(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val totalReadCount: Int,
            val bingeWorks: List<BingeWork>,
            val steps: List<Step>,
            val ctaText: List<StyledTextSpanResponse>,
            val rewardType: String? = null,
            val isSpecial: Boolean = false,
        ) : Component() {
            @Serializable
            data class BingeWork(
                val contentsNo: Long,
                val thumbnailUrl: String? = null,
                val deepLink: String,
            )

            /**
             * pieceCount may be missing and then becomes null, while maxAvailablePieceCount is
             * required. A step such as targetReadCount 5, maxAvailablePieceCount 3 with no
             * pieceCount therefore decodes with pieceCount null.
             */
            @Serializable
            data class Step(
                val step: Int,
                val targetReadCount: Int,
                val pieceCount: Int? = null,
                val maxAvailablePieceCount: Int,
                val bonusMultiply: Int,
                val status: String,
                val current: Boolean,
            )
        }

        /**
         * achievedWork defaults to null when its key is absent, so consumers must handle a mission
         * with no achieved work.
         */
        @Serializable
        data class CohortTargetingRead(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val targetReadCount: Int, // 미션 목표 화수
            val achievedWork: AchievedWork? = null,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component() {
            companion object {
            }

            /**
             * contentsNo is a Long here and in BingeWork, whereas MlCrm stores its contentsNo as
             * Int?.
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

        companion object {
        }

        /**
         * The nullable properties here have no defaults. Under default Json settings their keys
         * must appear in the payload even when the value is null, and a missing key fails
         * decoding. cookiePieceStatus and shortCuts are required.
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

            @Serializable
            data class Announcement(
                @SerialName("type")
                val type: String,
                @SerialName("message")
                val message: String,
            )

            /**
             * exchangeAvailable is taken from the payload, not derived from the counts. For
             * example, currentCount 3 with targetCount 10 and exchangeAvailable true decodes
             * exactly as sent.
             */
            @Serializable
            data class CookiePieceStatus(
                @SerialName("currentCount")
                val currentCount: Int,
                @SerialName("targetCount")
                val targetCount: Int,
                @SerialName("exchangeAvailable")
                val exchangeAvailable: Boolean,
            )

            @Serializable
            data class ShortCut(
                @SerialName("title")
                val title: String,
                @SerialName("redDot")
                val redDot: Boolean,
                @SerialName("missionId")
                val missionId: String,
            )

            /**
             * No property has a default, so every key must be present. completed and
             * rewardReceived are separate flags with no relation enforced between them.
             */
            @Serializable
            data class Streak(
                val missionId: String,
                val currentDays: Int,
                val targetDays: Int,
                val completed: Boolean,
                val rewardReceived: Boolean,
                val pieceCount: Int
            )
        }

        /**
         * MLCRM(미션) 콤포넌트
         *
         * @property mlCrmType 미션의 종류
         * @property participationStatus 미션 참여 자격 상태
         * @property churnType 이탈 타입
         * @property nickname 닉네임
         * @property title 타이틀
         * @property description description
         * @property preferGenreTypeList 선호 장르 정보
         * @property body body 정보
         * @property recommendInfo 추천 정보
         */
        @Serializable
        data class MlCrm(
            val mlCrmType: String,
            val participationStatus: String,
            val churnType: String? = null,
            val nickname: String,
            val title: List<StyledTextSpanResponse>,
            val description: List<StyledTextSpanResponse>,
            val preferGenreTypeList: PreferGenreTypeList? = null,
            val body: String? = null,
            val sessionId: String? = null,
            val bucketId: String? = null,
            val recommendInfo: DestinyRecommendInfo? = null,
            val bottomSheetTitle: String? = null,
            val bottomSheetDescription: String? = null,
            val recommendInfoList: List<ContentsChurnRecommendInfoResponse>? = null,
            val contentsNo: Int? = null,
            val rewardPassCount: Int? = null,
            val showBottomSheet: Boolean = false,
            val integrationLogList: List<IntegrationLogResponse>? = null,
            val bottomSheetIntegrationLogList: List<IntegrationLogResponse>? = null,
        ) : Component() {
            /**
             * All five properties are required. It embeds the shared ContentsResponse and
             * PostDestinyResponse.DestinyFirstVolume types, so changes to those types change what
             * this payload must contain.
             */
            @Serializable
            data class DestinyRecommendInfo(
                val nickname: String,
                val issuedPassCount: Int,
                val missionPassCount: Int,
                val contents: ContentsResponse,
                val firstVolume: PostDestinyResponse.DestinyFirstVolume,
            )

            /**
             * Both lists default to empty. A payload that only sends novel still yields an empty
             * comic list rather than null.
             */
            @Serializable
            data class PreferGenreTypeList(
                val novel: List<Genre> = emptyList(),
                val comic: List<Genre> = emptyList(),
            ) {
                @Serializable
                data class Genre(
                    val type: String,
                    val description: String,
                )
            }
        }

        /**
         * This has the same mission shape as AdWatch but without the counters or cooldown.
         */
        @SerialName("NOTIFICATION_SETTING")
        @Serializable
        data class NotificationSetting(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false
        ) : Component()

        /**
         * Unlike the mission components, description is required here and ctaText is a plain
         * String rather than styled spans.
         */
        @SerialName("PUSH_AGREEMENT")
        @Serializable
        data class PushAgreement(
            val title: String,
            val description: String,
            val ctaText: String
        ) : Component()

        /**
         * This has no properties. As a plain class rather than a data class, its equals and
         * hashCode are identity-based, so two separately decoded instances are never equal.
         */
        @Serializable
        class Undefine : Component()

        /**
         * notices is required; each notice pairs a section title with a list of plain strings.
         */
        @Serializable
        @SerialName("USAGE_GUIDE")
        data class UsageGuide(
            val title: String,
            val notices: List<Notice>,
        ) : Component() {
            @Serializable
            data class Notice(
                val sectionTitle: String,
                val items: List<String>,
            )
        }
    }

    @Serializable
    data class Step(
        val name: String,
        val status: String,
        val icon: String,
        val reward: Int,
        val todo: String? = null,
    )

    companion object {
    }
}
