package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.recommend.ContentsChurnRecommendInfoResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.Serializable

/**
 * integrationLogList has no default, so under default Json settings its key must be present, even
 * if null.
 */
@Serializable
data class GetRewardHomeResponse(
    // 통합 로그 정보
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    /**
     * Decoding goes through GetRewardHomeResponseComponentSerializer rather than the default
     * sealed-class handling, so a new subclass is decoded only if that serializer selects it. In
     * MlCrm, the type, status, nickname, title and description fields have no defaults and must be
     * present; the others fall back to null or false.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        // 이탈유저에게 노출할 ML CRM 슬롯
        @Serializable
        data class MlCrm(
            val mlCrmType: String,
            val participationStatus: String,
            val churnType: String? = null,
            val nickname: String, // 유저 닉네임

            val title: List<StyledTextSpanResponse>,
            val description: List<StyledTextSpanResponse>,

            val preferGenreTypeList: PreferGenreTypeList? = null, // 선호장르 정보
            val body: String? = null,

            val sessionId: String? = null,
            val bucketId: String? = null,
            val recommendInfo: DestinyRecommendInfo? = null, // 추천 작품 정보

            val bottomSheetTitle: String? = null,
            val bottomSheetDescription: String? = null,
            val recommendInfoList: List<ContentsChurnRecommendInfoResponse>? = null, // 인기작품 정보

            val contentsNo: Int? = null, // 이탈 유저가 보이는 콘텐츠
            val rewardPassCount: Int? = null,

            val showBottomSheet: Boolean = false,

            // 통합 로그 정보
            val integrationLogList: List<IntegrationLogResponse>? = null,
            val bottomSheetIntegrationLogList: List<IntegrationLogResponse>? = null,
        ) : Component()

    }
}
