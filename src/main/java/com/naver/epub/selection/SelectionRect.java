package com.naver.epub.selection;

/** A rectangle in view pixels, such as the touch area of a selection handle. */
public class SelectionRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public SelectionRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean contains(float x, float y) {
        return left <= x && x < right && top <= y && y < bottom;
    }
}
