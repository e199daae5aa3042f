/*
 * Records each touch as the drag controller's last touch position and returns the caller's
 * default-behaviour flag unchanged.
 */
package com.naver.epub.selection.event;

import com.naver.epub.selection.DragController;

public class DragDownEventHandler implements EventHandler {
    private DragController dragController;

    public DragDownEventHandler(DragController dragController) {
        this.dragController = dragController;
    }

    @Override
    public boolean handle(float x, float y, boolean preventDefaultBehavior) {
        // Subclasses call this through super.handle, so the last touch is stored for them as well.
        dragController.setLastTouch(x, y);
        return preventDefaultBehavior;
    }
}
