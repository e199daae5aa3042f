/*
 * Page model for the double-page flip. fold moves the edge's bottom corner to the touch and folds
 * at that corner. isFinished compares successive foldedBottom x positions to detect when the flap
 * has reached the middle or the right edge.
 */
package com.naver.epub.transition.surfaceview;

import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.render.elements.Page;
import com.naver.epub.render.elements.PageEdge;

public class DoublePageImpl implements Page {

    private PageEdge pageEdge;
    private int pageWidth;
    private float lastX;

    public DoublePageImpl(int pageWidth, int pageHeight, boolean pClockWise) {
        this.pageEdge = new PageEdge(pageWidth, pageHeight, pClockWise);
        this.pageWidth = pageWidth;
        this.lastX = -1;
    }

    @Override
    public void fold(CustomPoint touch) {
        pageEdge.moveEdgeBottom(touch);
        pageEdge.fold(pageEdge.getEdgeBottom());
    }

    @Override
    public PageEdge getEdge() {
        return pageEdge;
    }

    @Override
    public boolean isFinished() {
        float currentX = pageEdge.getFoldedBottom().getX();
        // -1 marks that there is no previous sample, so the first call only records x. A real x at
        // or below -1 is treated the same way.
        if (lastX <= -1) {
            lastX = currentX;
            return false;
        }

        // Check border position.
        if ((currentX - lastX <= 0 && currentX < pageWidth / 2 + 1)
                || (currentX - lastX > 0 && currentX > pageWidth - 1)) {
            // With pageWidth 800 the middle threshold is 800/2+1 = 401. An x that holds or moves
            // left to 400 finishes, and an x that moves right past 799 finishes. Resetting lastX
            // lets the next flip start fresh.
            lastX = -1;
            return true;
        }

        lastX = currentX;
        return false;
    }

}
