package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.home.PostDestinyResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present in the
 * payload; the nullable ones may only carry null.
 */
@Serializable
data class GetRewardHomeResponse(
    val myFortuneResultTabInfo: Item.MyFortuneResultTabInfo?,
    val btnVisible: BtnVisible,
    val passIssueData: PassIssueData,
    val gemStats: GemStats,
    val mission: ProgressResponse?,
    val juniorMission: JuniorMission?,
    val memberCheckDay: String,
    val memberCheckIsBetween: Boolean,
    val seatList: List<ProductResponse>,
    val passAdBannerInfos: List<PassAdBanner>,
    val destinyRecommendInfo: Component.MlCrm.DestinyRecommendInfo?,
) {
    /**
     * Component is decoded by GetRewardHomeResponseComponentSerializer rather than the generated
     * sealed-class serializer.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * "ML_CRM" is the serial name of this subtype; renaming the class leaves it unchanged.
         */
        @Serializable
        @SerialName("ML_CRM")
        data class MlCrm(
            val nickname: String,
            val content: DestinyRecommendInfo
        ) : Component() {

            @Serializable
            data class DestinyRecommendInfo(
                val nickname: String,
                val issuedPassCount: Int,
                val missionPassCount: Int,
                val contents: ContentsResponse,
                val firstVolume: PostDestinyResponse.DestinyFirstVolume,
            )
        }
    }
}
