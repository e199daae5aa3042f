package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * components has no default, so a payload without that key fails to decode rather than yielding an
 * empty list.
 */
@Serializable
data class GetRewardHomeResponse(
    val components: List<Component>
) {
    // Polymorphic component; the concrete type is picked by GetRewardHomeResponseComponentSerializer.
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    abstract class Component {
        /**
         * Fields without a default must be present or decoding fails; the others may be absent,
         * and a missing showBottomSheet reads as false.
         */
        @SerialName("MLCRM")
        @Serializable
        data class MlCrm(
            val mlCrmType: String,
            val participationStatus: String,
            val churnType: String? = null,
            val nickname: String,
            val title: List<String>,
            val description: List<String>,
            val preferGenreTypeList: PreferGenreTypeList? = null,
            val body: String? = null,
            val sessionId: String? = null,
            val bucketId: String? = null,
            val recommendInfo: DestinyRecommendInfo? = null,
            val bottomSheetTitle: String? = null,
            val bottomSheetDescription: String? = null,
            val recommendInfoList: List<DestinyRecommendInfo>? = null,
            val contentsNo: Int? = null,
            val rewardPassCount: Int? = null,
            val showBottomSheet: Boolean = false,
            val integrationLogList: List<String>? = null,
            val bottomSheetIntegrationLogList: List<String>? = null
        ) : Component()
    }

}
