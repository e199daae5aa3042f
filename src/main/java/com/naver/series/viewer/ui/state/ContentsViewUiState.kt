/*
 * Holds the viewer's UI state by wrapping one ViewerData, copying its values into properties when
 * the object is built and deriving a display author string from the author names and the service
 * type. Only viewerData is a constructor parameter, so equality, hashing and copy depend on it
 * alone, and copying with a new ViewerData recomputes every stored and derived property.
 * hasNewScrapUpdate is the one property that reads viewerData on each access.
 */
package com.naver.series.viewer.ui.state

import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.model.DailyFreePromotionModel
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.model.ViewerData
import com.naver.series.viewer.model.ViewerEndPromotionBannerResponseData
import com.naver.series.viewer.model.ViewerEndRecommendBannerResponseData
import com.naver.series.viewer.model.Volumes

/**
 * 뷰어 전체 UI 상태를 관리하는 데이터 클래스.
 *
 * [ViewerData]를 단일 필드로 갖고, 생성 시 각 값을 필드로 복사해 둔다.
 * 표시용 작가명 같은 계산된 속성은 계산 로직을 여기서 책임짐.
 */
data class ContentsViewUiState(
    val viewerData: ViewerData
) {

    // viewerData의 값을 그대로 필드로 복사
    val contentsNo: Int = viewerData.contentsNo
    val volumeNo: Int = viewerData.volumeNo
    val title: String? = viewerData.title
    val subtitle: String? = viewerData.subtitle
    val displayVolumeName: String? = viewerData.displayVolumeName
    val thumbnailUrl: String = viewerData.thumbnailUrl
    val viewerType: String = viewerData.viewerType
    val mobileFileSize: Long? = viewerData.mobileFileSize
    val pictureAuthorName: String? = viewerData.pictureAuthorName
    val writeAuthorName: String? = viewerData.writeAuthorName
    val genreName: String? = viewerData.genreName
    val genreNo: Int? = viewerData.genreNo
    val volumeUnitName: String? = viewerData.volumeUnitName
    val ageRestrictionType: AgeRestrictionTypeEntity = viewerData.ageRestrictionType
    val squareThumbnailUrl: String? = viewerData.squareThumbnailUrl
    val serviceType: ServiceType = viewerData.serviceType
    val exclusive: Boolean = viewerData.exclusive
    val contentsType: String? = viewerData.contentsType
    val volumes: Volumes = viewerData.volumes
    val promotionBanner: ViewerEndPromotionBannerResponseData? = viewerData.promotionBanner
    val recommendBanner: ViewerEndRecommendBannerResponseData? = viewerData.recommendBanner
    val concernSuggestion: Boolean? = viewerData.concernSuggestion
    val dailyFree: DailyFreePromotionModel? = viewerData.dailyFree
    val endViewItems: List<EndViewItem> = viewerData.endViewItems
    /**
     * This must stay below serviceType: properties initialize in declaration order, and
     * buildDisplayAuthorName reads serviceType, which would not yet be set if it were declared
     * later.
     */
    val displayAuthorName: String = buildDisplayAuthorName(writeAuthorName, pictureAuthorName)
    val brazeEventList: List<MoshiBrazeEventEntity>? = viewerData.brazeEventList

    /** 스크랩에 새 업데이트가 있는지 여부 (매번 viewerData에서 조회) */
    val hasNewScrapUpdate: Boolean get() = viewerData.hasNewScrapUpdate

    // 소설은 글 작가, 만화는 그림 작가를 앞에 두고 ", "로 이어 붙인다
    private fun buildDisplayAuthorName(writeAuthorName: String?, pictureAuthorName: String?): String {
        val displayAuthorName = StringBuilder()

        // Service types other than NOVEL and COMIC leave the builder empty, so the result is an
        // empty string.
        when (serviceType) {
            ServiceType.NOVEL -> {
                // A missing lead author empties the whole result. For example, NOVEL with writer
                // null and illustrator "B" gives "", while writer "A" and illustrator "B" gives
                // "A, B".
                writeAuthorName ?: return ""
                displayAuthorName.append(writeAuthorName)
                pictureAuthorName?.let {
                    displayAuthorName.append(", ")
                    displayAuthorName.append(pictureAuthorName)
                }
            }
            ServiceType.COMIC -> {
                // This mirrors the NOVEL branch with the roles swapped: illustrator "B" and writer
                // "A" give "B, A", and a null illustrator gives "".
                pictureAuthorName ?: return ""
                displayAuthorName.append(pictureAuthorName)
                writeAuthorName?.let {
                    displayAuthorName.append(", ")
                    displayAuthorName.append(writeAuthorName)
                }
            }
            else -> {}
        }

        return displayAuthorName.toString()
    }
}
