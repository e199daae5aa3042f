/*
 * Holds a page's pixel width and height, its page number and its y offset in the scrolled content.
 * Only the offset can change after construction, through setPosition. The one-argument constructor
 * gives a page with zero size and offset.
 */
package com.naver.comicviewer.view.scroll;

/**
 * Bitmap 재원 정보
 */
public class ContentPageInfo {
    /**
     * 재원의 폭
     */
    private int width;
    /**
     * 재원의 높이
     */
    private int height;
    /**
     * 재원의 y축 좌표
     */
    private int position;
    /**
     * 페이지 고유번호
     */
    private int pageNo;

    public ContentPageInfo(int pageNo) {
        this(0, 0, 0, pageNo);
    }

    public int getHeight() {
        return this.height;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPosition() {
        return this.position;
    }

    public int getWidth() {
        return this.width;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The drawing code uses width and height as the original bitmap's source size, and it scales
     * height by display width divided by width, so width must be nonzero by the time the page is
     * drawn.
     */
    public ContentPageInfo(int width, int height, int position, int pageNo) {
        this.width = width;
        this.height = height;
        this.position = position;
        this.pageNo = pageNo;
    }
}
