package com.naver.epub3.api.handler;

import com.naver.epub.api.handler.PageNavigationHandler;

/**
 * EPUB3 jumps added on top of page navigation. Anchor locations are strings parsed as bookmark,
 * highlight or search-result URIs.
 */
public interface EPub3PageMoveHandler extends PageNavigationHandler {

    /**
     * 주의
     * 기존 iframe 에서 다른 iframe 형태에서 이동할 필요가 있으므로 navigator setCurrentIndex 를 호출 (iframeIndex 설정 필요)
     */
    int moveToSearchResult(String location, int index, int matchIndex);

    /**
     * navigator firstItem 의 경로로 이동
     */
    int moveToEnd();

    /**
     * navigationPath 값이 있는 경우 해당 위치로 이동
     */
    int moveToSavedPosition();

    /**
     * 페이지 이동
     * <p>
     * pageIndex 가 음수이면 마지막 페이지로 이동
     *
     */
    int moveToPageIndex(int itemIndex, int pageIndex);

    /**
     * 페이지 reload
     * 단, hrefFromTocView 값이 존재하는 경우 hrefFromTocView 값을 기준으로 페이지 이동
     */
    int reloadCurrentPage(String previousLocator);

    /**
     * 페이지 이동
     * 해당 컨텐츠의 처음으로 이동
     */
    int moveToStart();

}
