package com.naver.series.feature.home.recommend.uistate

import java.io.Serializable

/**
 * 홈 > 추천 피드 아이템의 유저 인터렉션 상태
 * 피드 아이템 내부의 유저 인터렉션값도 이쪽으로 들어와야함
 */

sealed interface RecommendFeedUserState : Serializable {
    /**
     * 추천 피드 | 스프레드 - 실시간 추천 피드
     * true: 펼쳐짐 false: 접힘
     */
    data class RankingFeed(val listExpanded: Boolean): RecommendFeedUserState

    /**
     * 추천 피드 | 프로모션 배너
     * true: 로그를 보낸 상태 false: 로그 보내지 않은 상태
     */
    data class PromotionBanner(val impressionLogged: Boolean) : RecommendFeedUserState

    /**
     * 추천 피드 레전드 아이템 스프레드
     */
    data class LegendItemFeed(var seedFirstItemIndex: Int)  : RecommendFeedUserState

    /**
     * 추천 피드 최근 감상 피드 아이템 스프레드
     * 최근 감상 안내창 노출 유무
     */
    data class RecentRead(var isGuideVisible: Boolean) : RecommendFeedUserState

    /**
     * 구 아이템투아이템 [RecommendationContentFeedModel]
     * @param exclusion - 제외여부
     */
    data class OldItemToItem(var exclusion: Boolean) : RecommendFeedUserState

    /**
     * 아이템투아이템 [ItemToItemListModel]
     * [seedIndex] - 소스셀 위치
     */
    data class ItemToItemList(var seedIndex: Int) : RecommendFeedUserState
}
