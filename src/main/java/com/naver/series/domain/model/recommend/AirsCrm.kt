/*
 * Closed hierarchy of two recommendation card variants, so a when over AirsCrm can be exhaustive
 * without an else branch. PassPayback carries a participation status, a reward type string and one
 * nested contents record, while ResponsiveItemToItem reuses the shared AirsItemToItemContents and
 * adds optional integration logs.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.analytics.IntegrationLog

sealed class AirsCrm {

    /**
     * Only this variant has participationStatus and mlCrmRewardType; its contents use a nested
     * type that lacks the score and sale fields of AirsItemToItemContents.
     */
    data class PassPayback(
            val title: String,
            val body: String,
            val description: String,
            val participationStatus: ParticipationStatus,
            val contents: PassPaybackContents,
            val mlCrmRewardType: String
    ) : AirsCrm() {
        /**
         * Nullable freeVolumeCount and integrationLogList keep a missing value distinct from zero
         * or an empty list.
         */
        data class PassPaybackContents(
                val contentsNo: Int,
                val serviceType: ServiceType,
                val title: String,
                val thumbnail: String,
                val propertyBadgeList: List<PropertyBadge>,
                val stateBadge: StateBadge?,
                val displayAuthorName: String,
                val ageRestriction: AgeRestriction,
                val freeVolumeCount: Int?,
                val extraBadgeList: List<ExtraBadge>,
                val rightBottomBadgeList: List<RightBottomBadge>,
                val integrationLogList: List<IntegrationLog>?,
                val volumeUnitName: String
        )
    }

    data class ResponsiveItemToItem(
            val title: String,
            val description: String,
            val contents: AirsItemToItemContents,
            val integrationLogList: List<IntegrationLog>?
    ) : AirsCrm()

    /**
     * Has exactly two states; adding a constant breaks every exhaustive when over it.
     */
    enum class ParticipationStatus {
        BEFORE, AFTER
    }
}
