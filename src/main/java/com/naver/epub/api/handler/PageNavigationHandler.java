package com.naver.epub.api.handler;

/**
 * page를 이동하는 동작을 정의.
 *
 * page 이동
 */
public interface PageNavigationHandler extends PageHandler {

    /**
     * 다음 페이지로 이동
     *
     * @param isContinuous : 연속 이동할 것인가 아닌가
     * @return 이동 결과값
     */
    public int moveNext(boolean isContinuous);

    /**
     * 이전 페이지로 이동
     *
     * @param isContinuous : 연속 이동할 것인가 아닌가
     * @return 이동 결과값
     */
    public int movePrevious(boolean isContinuous);

    /**
     * 마지막 페이지인지 확인
     */
    public boolean isLastPage();

    /**
     * 첫 페이지 인지 확인
     */
    public boolean isFirstPage();

    /**
     * 앵커로 임의 이동
     * @param url 앵커 URL
     * @return 이동 결과값
     */
    public int moveToAnchor(String url);
}
