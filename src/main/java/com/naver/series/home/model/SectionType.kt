package com.naver.series.home.model

/**
 * Despite its name, WEBNOVEL covers audiobooks as well as web novels.
 */
enum class SectionType {
    /**
     * 홈
     */
    HOME,
    /**
     * 프로모션(이벤트)
     */
    PROMOTION,
    /**
     * 오디오북 + 웹소설
     */
    WEBNOVEL,
    /**
     * 장르 로맨스
     */
    GENRE_ROMANCE,
    /**
     * 장르 로판(로맨스판타지)
     */
    GENRE_ROMANCE_FANTASY,
    /**
     * 장르 판타지
     */
    GENRE_FANTASY,
    /**
     * 장르 현판(현대판타지)
     */
    GENRE_MODERN_FANTASY,
    /**
     * 장르 무협
     */
    GENRE_MARTIALARTS,
    /**
     * 장르 미스테리
     */
    GENRE_MYSTERY,
    /**
     * 웹툰
     */
    WEBTOON,
    /**
     * 신작
     */
    NEW,
    /**
     * 발간 중단
     */
    TERMINATION,
}
