/*
 * Describes one entry in a list of favorited contents and can be read through a Moshi-generated
 * adapter or through kotlinx.serialization. Fields with defaults fall back to them when the
 * payload omits them. The two age-restriction flags at the end are read from the nested
 * restriction object.
 */
package com.naver.series.data.model.network.locker

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FavoriteContentsResponse(
    val contentsNo: Int,

    val serviceType: String,

    val title: String,

    val thumbnail: String,

    val displayAuthorName: String = "",

    val ageRestrictionTypeV2: AgeRestrictionResponse,

    val freeVolumeCount: Int,

    val webtoon: Boolean = false,

    val webNovel: Boolean = false,

    val original: Boolean = false,

    val propertyBadgeList: List<String>?,

    val stateBadge: StateBadge?,

    var push: Boolean = false,

    val saleVolumeCountDescription: String?,

    val synopsis: String?,

    val displayPublishCompanyName: String?,

    val exclusive: Boolean = false,

    val timeDealEndDate: Long = 0,

    val dailyFreeEndDate: Long = 0,

    val volumeUnitName: String?,

    val genreName: String?,

    val termination: Boolean = false,

    val promotionBadgeList: List<String>?,

    val extraBadgeList: List<ExtraBadgeResponse>?,

    val rightBottomBadgeList: List<String>?
) {
    /**
     * Computed each time it is read and not declared in the constructor, so it takes no part in
     * equals, hashCode, copy or toString.
     */
    val isAppointedRestriction: Boolean
        get() = ageRestrictionTypeV2.isAppointedRestriction()

    val isSelfRestriction: Boolean
        get() = ageRestrictionTypeV2.isSelfRestriction()
}
