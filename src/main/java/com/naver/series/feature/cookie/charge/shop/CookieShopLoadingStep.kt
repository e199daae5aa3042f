package com.naver.series.feature.cookie.charge.shop

/**
 * The mapper only compares steps for equality, so the order of the entries does not affect its
 * decisions.
 */
enum class CookieShopLoadingStep {
    // 초기
    CookieShopPackageRequired,

    // 쿠키샵이 로딩되고 상품을 조회해야 함
    CookieShopPackageLoaded,

    // 조회에 필요한 상품 정보가 셋팅됨
    ProductDetailsRequired,

    // 상품 상세 정보까지 설정 완료
    ProductDetailsLoaded,

    // 에러
    NetworkError,
}
