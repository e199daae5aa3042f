package com.naver.gfpsdk;

/**
 * 광고 공통 인터페이스입니다. 이 클래스는 GfpAdLoader 에 의해 빌더 인자로 구축되고 GfpAdLoader.OnAdLoadedListener 를 통해 제공됩니다.
 *
 * @see GfpAdLoader
 */
public interface GfpAd {
    /**
     * 광고가 로딩된 후 예외가 발생하였을때 해당 광고에 대한 호출 고유번호를 반환합니다.
     *
     * @return 광고에 대한 호출 고유번호
     */
    String getAdCallId();

    /**
     * load 성공한 후 response data 를 반환합니다.
     *
     * @return response data
     */
    GfpResponseInfo getResponseInfo();

    /**
     * 광고의 상태를 나타냅니다.
     */
    enum LoadStat {
        /**
         * 광고 로딩 이전 상태
         */
        IDLE,

        /**
         * 현재 광고 로딩중인 경우
         */
        LOADING,

        /**
         * 광고 로딩 성공
         */
        LOADED,

        /**
         * 광고 로딩 실패
         */
        ERROR,

        /**
         * 광고 노출 이후
         */
        DESTROYED,
    }
}
