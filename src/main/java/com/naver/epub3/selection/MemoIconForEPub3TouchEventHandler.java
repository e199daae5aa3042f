/*
 * Handles a touch on a memo icon. When the controller reports a visible boundary at the point, it
 * sends the boundary's edges and stacked highlight URIs to the operator's memo action, resets the
 * up-event blocker and returns false; otherwise it does nothing and returns true.
 */
package com.naver.epub3.selection;

import com.naver.epub.SelectionBoundary;
import com.naver.epub.selection.MovingAnchor;
import com.naver.epub.selection.PageHighlightController;
import com.naver.epub.selection.SelectionInitializer;
import com.naver.epub.selection.SelectionOperator;
import com.naver.epub.selection.event.EventHandler;

public class MemoIconForEPub3TouchEventHandler implements EventHandler {
    private PageHighlightController controller;
    private SelectionOperator operator;
    private SelectionInitializer upEventBlocker;

    public MemoIconForEPub3TouchEventHandler(PageHighlightController controller, SelectionOperator operator,
                                             SelectionInitializer upEventBlocker) {
        this.controller = controller;
        this.operator = operator;
        this.upEventBlocker = upEventBlocker;
    }

    @Override
    public boolean handle(float x, float y, boolean touched) {
        SelectionBoundary boundary = this.controller.boundaryAt(x, y);

        if (boundary.isVisible()) {
            this.operator.memo(boundary.getLeft(), boundary.getTop(), boundary.getRight(), boundary.getBottom(), boundary.stackedHLURIs());

            // With an ActionUpEventBlockingHandler as the blocker, this makes its next handle call
            // return false once.
            this.upEventBlocker.reset(MovingAnchor.NONE);

            return false;
        } else {
            return true;
        }
    }
}
