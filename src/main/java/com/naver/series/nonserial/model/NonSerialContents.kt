package com.naver.series.nonserial.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NonSerialContents(
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    val synopsis: String?,
    override val thumbnail: String,
    override val displayAuthorName: String,
    val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int = 0,
    val webtoon: Boolean,
    val webNovel: Boolean,

    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    /**
     * PUSH, NEW, UPDATE, EVENT, SPECIAL 에 대한 배지입니다.
     *
     * @see PropertyBadge.EVENT
     * @see PropertyBadge.NEW
     * @see PropertyBadge.PUSH
     * @see PropertyBadge.SPECIAL
     * @see PropertyBadge.UPDATE
     */
    override val propertyBadgeList: List<PropertyBadge>?,
    /**
     * UPDATE, DONE, HIATUS, STOP 에 대한 배지입니다.
     *
     * @see StateBadge.DONE
     * @see StateBadge.HIATUS
     * @see StateBadge.STOP
     * @see StateBadge.UPDATE
     */
    override val stateBadge: StateBadge?,
    /**
     * 이용권을 소장하지 않아도 사용되는 권수 정보이다.
       - 기다무
        - 이어보기 -> 현재 읽고있는 화가 비어있는 경우
        - 구독중인 도서 -> 출간된 전권 개수를 ‘종’ 단위로 표현해준다. 0권이면 null
        - 그외 -> 새로이 업로드된 도서일 경우 에피소드의 개수를 ‘화’ 단위로, 그외의 경우는 0권이면 null 아닐경우 최대 권을 ‘권’ 단위로 표현해준다.
       - 미완
        - 이어보기 ->  현재 읽고있는 화가 비어있는 경우
        - 완결 -> 출간된 전권 개수를 ‘종’ 단위로 표현해준다. 0권이면 null
       - 그외 -> null
     */
    override val saleVolumeCountDescription: String?,

    /**
     * 조회된 시리즈의 마지막 에피소드에 따라 다운된 전권 권수 정보의 단위를 정한다.
     *
     *  -  웹소설: 권
     *  -  웹툰, OSMU: 화
     *  -  기다무: 본편
     *  -  코미코, 브루니: 화
     */
    override val volumeUnitName: String?,
    val genreName: String?,

    override val promotionBadgeList: List<PromotionBadge>?,
    val squareThumbnailUrl: String?,
    val seriesWebtoon: Boolean,
    val editedByAdmin: Boolean?,
    val rank: Int?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val rightBottomBadgeList: List<RightBottomBadge>?,
) : AbstractContents() {
    // Values can be set, but these getters always report none for non-serial contents.
    var dailyFreeEndDate: Long = 0
        get() = 0
    var timeDealEndDate: Long = 0
        get() = 0
    var termination: Boolean = false
        get() = false
    /**
     * Unlike the three properties above, this one has no overriding getter, so it reports whatever
     * was last assigned, starting at false.
     */
    var exclusive: Boolean = false

    /**
     * Only restrictionType is checked. Any type other than APPOINTED_RESTRICTION or
     * SELF_RESTRICTION makes both isAppointedRestriction and isSelfRestriction false.
     */
    override val ageRestriction: AgeRestriction
        get() = when (ageRestrictionTypeV2.restrictionType) {
            AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION -> AgeRestriction.AppointedRestriction(ageRestrictionTypeV2.restrictionAge)
            AgeRestrictionRuleTypeEntity.SELF_RESTRICTION -> AgeRestriction.SelfRestriction(ageRestrictionTypeV2.restrictionAge)
            else -> AgeRestriction.NoneRestriction(0)
        }
    override val integrationLogList: List<IntegrationLog>?
        get() = null
}
