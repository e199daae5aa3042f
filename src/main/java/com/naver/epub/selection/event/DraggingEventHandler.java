/*
 * Moves the current selection anchor to a touch point. It reads the selected area's start and end
 * corners and heights from the querier and passes them to the drag controller, along with the
 * current anchor and the new coordinates.
 */
package com.naver.epub.selection.event;

import com.naver.epub.selection.DragController;
import com.naver.epub.selection.SelectedArea;
import com.naver.epub.selection.SelectedAreaQuerier;

public class DraggingEventHandler implements EventHandler {
    private DragController dragController;
    private SelectedAreaQuerier selectedAreaQuerier;

    public DraggingEventHandler(DragController dragController,
                                SelectedAreaQuerier selectedAreaQuerier) {
        this.dragController = dragController;
        this.selectedAreaQuerier = selectedAreaQuerier;
    }

    @Override
    public boolean handle(float x, float y, boolean preventDefaultBehavior) {
        SelectedArea selectedArea = selectedAreaQuerier.queryArea();
        dragController.dragAnchor(selectedAreaQuerier.currentAnchor(),
            x,
            y,
            selectedArea.startX,
            selectedArea.startY,
            selectedArea.startHeight,
            selectedArea.endX,
            selectedArea.endY,
            selectedArea.endHeight
        );
        // Returns false whatever preventDefaultBehavior was passed in.
        return false;
    }
}
