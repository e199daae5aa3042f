/*
 * Holds four pixel margins and the CASE_MARGIN that limits where they apply. Every value has a
 * setter, so a change made through one reference is seen by all holders of the same instance.
 */
package com.naver.epub.render;

import com.naver.epub.api.EPubUIRendering;

/** Page margins in pixels and the case (all, landscape, portrait) they apply to. */
public class PageMargin {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private EPubUIRendering.CASE_MARGIN applyLimit;

    /**
     * Values are stored as given with no range check, so zero, negative or oversized margins pass
     * through unchanged.
     */
    public PageMargin(int left, int top, int right, int bottom, EPubUIRendering.CASE_MARGIN applyLimit) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.applyLimit = applyLimit;
    }

    public int getLeft() { return left; }
    public int getTop() { return top; }
    public int getRight() { return right; }
    public int getBottom() { return bottom; }
    public EPubUIRendering.CASE_MARGIN getApplyLimit() { return applyLimit; }

    public void setLeft(int left) { this.left = left; }
    public void setTop(int top) { this.top = top; }
    public void setRight(int right) { this.right = right; }
    public void setBottom(int bottom) { this.bottom = bottom; }
    /**
     * Sets the same field that getApplyLimit reads, even though the two names differ.
     */
    public void setCaseMargin(EPubUIRendering.CASE_MARGIN caseMargin) { this.applyLimit = caseMargin; }
}
