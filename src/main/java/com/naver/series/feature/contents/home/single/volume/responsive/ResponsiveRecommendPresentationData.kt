/*
 * Bundles everything one responsive recommendation card displays, along with optional analytics
 * logs, and tags it with the kind of recommendation. The state badge, genre and log list are
 * nullable and may be absent.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

data class ResponsiveRecommendPresentationData(
    val type: ItemType,
    val contentsNo: Int,
    val thumbnailProperties: SeriesThumbnailProperties,
    val stateBadge: StateBadge?,
    val ageRestriction: AgeRestriction,
    val title: String,
    val serviceType: ServiceType,
    val genreName: String?,
    val authorName: String,
    val integrationLogList: List<IntegrationLog>?,
) {
    /**
     * Sealed, so an exhaustive when must handle all four kinds. Only ReadingToItem and ItemToItem
     * carry data: an unread count or a source contents title.
     */
    sealed interface ItemType {
        /** 작가의 다른 작품 추천 **/
        data object AuthorOther : ItemType
        /** 유저 기반 추천 **/
        data object UserToItem : ItemType
        /** 읽은 컨텐츠 기반 추천 **/
        data class ReadingToItem(val unreadCount: Int) : ItemType
        /** 아이템 기반 추천 **/
        data class ItemToItem(val contentsTitle: String) : ItemType
    }
}
