package com.naver.series.common.paging

/**
 * @see 서버에 추가 로드할 데이터가 있는지 여부를 나타냄.
 * hasMore이 true일 경우
 * 서버에서 추가적인 로딩이 가능함.
 * 각 datasource에서 이 속성을 가진 객체 타입의 result를 감지하여 hasMore값 세팅 하도록 핸들링
 *
 */
interface PageAware {
    /**
     * When false, both data sources stop requesting further pages.
     */
    val hasMore: Boolean
}
