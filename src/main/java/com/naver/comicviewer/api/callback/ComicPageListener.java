package com.naver.comicviewer.api.callback;

import com.naver.comicviewer.api.ComicViewerError;

/**
 * 코믹 페이지 관련 콜백 노출
 */
public interface ComicPageListener extends ComicTouchListener {

    /**
     * 페이지 정보 변경 시 콜백으로 전달
     *
     * @param oldPageNo       이동 전 페이지
     * @param currentPageNo   이동 후 페이지
     */
    void onPageChanged(int oldPageNo, int currentPageNo);

    /**
     * 페이지 이동중 발생하는 에러를 전달
     *
     * @param error 페이지 이동 실패 원인
     *              INVALID_PAGE_INDEX_ERROR 잘못된 위치(마지막 페이지에서 마지막 다음이나, 첫페이지 이전같은 경우)로 이동하는 경우
     *              INVALID_RATIO_ERROR 보기 비율이 잘못된 경우
     *              INVALID_SLIDE_ANI_ERROR 잘못된 애니메이션일 경우
     *              INVALID_SCROLL_ANI_ERROR 잘못된 애니메이션일 경우
     *              <p>
     *              NONE : 페이지 정상 이동
     */
    void onPageMoveError(ComicViewerError error);

    /**
     * Redeclared from ComicTouchListener so the page contract lists scroll and touch events next
     * to page events; the signature is unchanged.
     */
    @Override
    void onScrolled(int x, int y);

    @Override
    void onTouchAt(int x, int y);

    /**
     * 보기 모드 변경시 호출합니다.
     * FIXTURE : 고정
     * WIDTH_FIT : 넓이 화면에 맞추기
     */
    void onViewModeChanged();

}
