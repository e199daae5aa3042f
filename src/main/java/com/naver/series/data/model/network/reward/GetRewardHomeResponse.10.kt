package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.recommend.ContentsChurnRecommendInfoResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.Serializable

/**
 * integrationLogList has no default, so the key must be present, though it may be null, unless the
 * Json configuration relaxes missing nulls.
 */
@Serializable
data class GetRewardHomeResponse(
    private val integrationLogList: List<IntegrationLogResponse>?
) {

    /**
     * Component is decoded with GetRewardHomeResponseComponentSerializer instead of the serializer
     * generated for a sealed class, so that class decides which subclass a payload becomes.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {

        /**
         * streak has no default, so the key must be sent, with null meaning there is no streak.
         */
        @Serializable
        data class Intro(
            private val streak: Streak?
        ) : Component() {

            /**
             * Every field is required and non-null, so one missing or null value fails decoding of
             * the enclosing Intro.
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
            private val mlCrmType: String,
            private val participationStatus: String,
            private val churnType: String? = null,
            private val nickname: String,
            private val title: List<StyledTextSpanResponse>,
            private val description: List<StyledTextSpanResponse>,
            private val preferGenreTypeList: PreferGenreTypeList? = null,
            private val body: String? = null,
            private val sessionId: String? = null,
            private val bucketId: String? = null,
            private val recommendInfo: DestinyRecommendInfo? = null,
            private val bottomSheetTitle: String? = null,
            private val bottomSheetDescription: String? = null,
            private val recommendInfoList: List<ContentsChurnRecommendInfoResponse>? = null,
            private val contentsNo: Int? = null,
            private val rewardPassCount: Int? = null,
            private val showBottomSheet: Boolean = false,
            private val integrationLogList: List<IntegrationLogResponse>? = null,
            private val bottomSheetIntegrationLogList: List<IntegrationLogResponse>? = null,
        ) : Component()

    }
}
