/*
 * Pairs a selection rectangle with one moving anchor, so that a touch point can be mapped to that
 * anchor.
 */
package com.naver.epub;

import com.naver.epub.selection.MovingAnchor;
import com.naver.epub.selection.SelectionRect;

public class RangeIdentifier {
    private SelectionRect rect;
    private MovingAnchor anchor;

    public RangeIdentifier(SelectionRect rect, MovingAnchor anchor) {
        this.rect = rect;
        this.anchor = anchor;
    }

    /**
     * Any point outside the rectangle maps to MovingAnchor.NONE.
     */
    public MovingAnchor getAnchorAt(float x, float y) {
        if (rect.contains(x, y)) {
            return anchor;
        }
        return MovingAnchor.NONE;
    }
}
