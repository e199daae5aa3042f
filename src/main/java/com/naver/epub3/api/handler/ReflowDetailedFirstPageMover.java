package com.naver.epub3.api.handler;

import com.naver.epub3.api.EPub3HtmlNavigation;

/**
 * Moves across reflow files one load at a time. After a call that moves, further calls in either
 * direction return -5 until onPageLoaded runs.
 */
public class ReflowDetailedFirstPageMover implements DetailedFirstPageMovable {

    private EPub3XHTMLLinearFileIndex fileIndex;
    private EPub3HtmlNavigation htmlNavigation;
    private boolean ready;

    /**
     * Starts ready, so the first move is accepted.
     */
    public ReflowDetailedFirstPageMover(EPub3XHTMLLinearFileIndex fileIndex, EPub3HtmlNavigation htmlNavigation) {
        this.fileIndex = fileIndex;
        this.htmlNavigation = htmlNavigation;
        this.ready = true;
    }

    /**
     * @return   1 : 이전 파일로 이동한 경우
     *           0 : 이동할 파일이 없어 이동은 안함
     *          -5 : 페이지 로딩이 끝나기 전에 다시 호출된 경우
     */
    @Override
    public int movePrevious() {
        if (ready) {
            ready = false;
            int previousIndex = fileIndex.findPreviousIndex();
            if (previousIndex >= 0) {
                htmlNavigation.navigateTo(previousIndex, -1, true);
                return 1;
            } else {
                ready = true;
                return 0;
            }
        }
        return -5;
    }

    @Override
    public int moveNext() {
        if (ready) {
            ready = false;
            int nextIndex = fileIndex.nextIndex();
            if (nextIndex >= 0) {
                htmlNavigation.navigateTo(nextIndex, 1, true);
                return 1;
            } else {
                ready = true;
                return 0;
            }
        }
        return -5;
    }

    @Override
    public void onPageLoaded() {
        // Re-arms both directions, since one flag is shared by previous and next.
        this.ready = true;
    }
}
