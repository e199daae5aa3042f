package com.naver.epub3.view.search;

/**
 * Screen rectangle of a node found by the search page, with the CFI the page reported for it.
 */
public class NodeRectInfo {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final String cfi;

    public NodeRectInfo(int left, int top, int right, int bottom, String cfi) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.cfi = cfi;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public String getCfi() {
        return cfi;
    }
}
