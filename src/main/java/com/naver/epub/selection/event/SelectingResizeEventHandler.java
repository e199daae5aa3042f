/*
 * Finds the anchor at the touch point through the selection initializer. When that anchor says the
 * selection should not keep going, it resets the initializer to no anchor. It then records the
 * touch through the parent and returns false.
 */
package com.naver.epub.selection.event;

import com.naver.epub.selection.DragController;
import com.naver.epub.selection.MovingAnchor;
import com.naver.epub.selection.SelectionInitializer;

public class SelectingResizeEventHandler extends DragDownEventHandler {
    private MovingAnchor anchor;
    private SelectionInitializer initializer;

    public SelectingResizeEventHandler(DragController dragController,
                                       MovingAnchor anchor,
                                       SelectionInitializer initializer) {
        super(dragController);
        this.anchor = anchor;
        this.initializer = initializer;
    }

    @Override
    public boolean handle(float x, float y, boolean preventDefaultBehavior) {
        // Overwrites the anchor given to the constructor; handle never reads that initial value.
        anchor = initializer.updateAnchorAt(x, y);
        if (!anchor.shouldSelectionKeepGoing()) {
            initializer.reset(MovingAnchor.NONE);
        }
        super.handle(x, y, preventDefaultBehavior);
        return false;
    }
}
