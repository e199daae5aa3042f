package com.naver.series.feature.cookie.charge

/**
 * 상품 정보 로드 결과에 따라 UI가 취해야 할 액션.
 */
internal enum class ProductDetailsLoadedAction {
    /** dismiss 후 구매 내역을 다시 조회 */
    DISMISS_AND_REQUERY,

    /** 다이얼로그만 dismiss */
    DISMISS_ONLY,

    /** 로딩 다이얼로그를 띄운 채로 유지 */
    KEEP_LOADING
}
