/*
 * Describes one content item in a home-section response, readable by both Moshi's generated
 * adapter and kotlinx.serialization. Fields with defaults, such as displayAuthorName and
 * integrationLogList, take empty values when their key is absent, and the restriction flag is
 * computed once from the age restriction when the object is built.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * contentsNo, serviceType, title, thumbnail and ageRestrictionTypeV2 are non-null with no default,
 * so a payload lacking any of them fails to parse. freeVolumeCount becomes 0 only when its key is
 * missing, while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class AirsLegendToItemContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String?>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val freeVolumeCount: Int? = 0,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String?>?,
    val promotionBadgeList: List<String?>?,
    val extraBadgeList: List<ExtraBadgeResponse>?,
    val saleVolumeCountDescription: String?,
    val integrationLogList: List<IntegrationLogResponse> = emptyList()
) {
    // Derived from the age restriction; not part of equals/hashCode/copy
    val isAppointedRestriction: Boolean = ageRestrictionTypeV2.isAppointedRestriction()
}
