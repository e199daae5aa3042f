/*
 * Combines the transition, navigation and page-change listener contracts with moving-state, reset
 * and direct page-setting operations.
 */
package com.naver.epub.api.handler;

/**
 * 페이지 단위의 이동 기능 정의
 */
public interface PageMoveHandler extends PageTransitionHandler, PageNavigationHandler, PageNavigationListener{

    public boolean isMoving();

    public void setMoving(boolean isMoving);

    public void reset();

    public int applyPageSetting(int targetIndex);
}
