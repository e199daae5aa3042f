package com.naver.epub3.api.config;

/**
 * Margins (in dp) around the web view of reflowable content; all zero unless given.
 */
public class ReflowWebViewMargin {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ReflowWebViewMargin() {
        this(0, 0, 0, 0);
    }

    public ReflowWebViewMargin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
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
}
