package com.naver.epub3.view.pagecounter;

/**
 * PageCountManager, PageCountRunner 중계한다
 *
 * 모든 페이지들의 count를 계산할 때 사용한다
 *
 * @see PageCountHiddenWebView
 *
 */
public interface PageCountProgressListener {

    public void onPageStart();

    public void onPageFinish();

    /**
     * Called with the spine index before each file is loaded.
     */
    public void setCurrentPageIndex(int index);

}
