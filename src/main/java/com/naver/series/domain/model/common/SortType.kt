package com.naver.series.domain.model.common

/**
 * Constants are told apart only by name; the list mixes browse, download, ranking and scrap
 * orders.
 */
enum class SortType {
    POPULARITY,         // 인기도 순
    NEW,                // 최신 순
    SERVICE_DATE,       // 서비스 일자 순
    PUBLISH_DATE,       // 출시 일자 순
    REMAINING_TIME,     // 남은 시간 순
    STAR_SCORE,         // 별점 높은 순
    FREE_COUNT,         // 무료화 회차 많은 순
    NEW_ARRIVAL,        // 최신 입고 순
    RELEVANCE,          // 관련도 순
    FIRST_VOL,          // 첫편 순
    END_NEW,            // 완결 시리즈 최신 순
    DOWNLOAD_LATEST,    // 최신 다운로드 순
    DOWNLOAD_SIZE,      // 다운로드 크기 순
    ALL,                // 전체
    /**
     * These share names with ServiceType constants but belong to a separate enum.
     */
    NOVEL,
    COMIC,
    EBOOK,
    CONCERN_DATE,       // 관심 시리즈 등록 순
    TITLE,              // 시리즈 제목 순
    RECENT_READ,        // 최근 읽은 순
    LATEST_PAYMENT,     // 최신 결제 순
    RANKING_ALL,        // 랭킹 - 전체 장르
    RANKING_ROMANCE,
    RANKING_ROMANCE_FANTASY,
    RANKING_FANTASY,
    RANKING_MODERN_FANTASY,
    RANKING_MARTIALARTS,
    SCRAP_NEW,          // 스크랩 등록 순
    SCRAP_VOLUME,       // 스크랩 회차 순
    SCRAP_MEMO,         // 메모 등록 순
    SCRAP_HIGHLIGHT;    // 하이라이트 등록 순

    /**
     * This empty companion lets extensions be declared and called as SortType.something().
     */
    companion object
}
