/*
 * Wraps a SelectionInitializer so that each reset also arms a one-shot flag. The next handle call
 * returns false and clears the flag, and later calls return true until the next reset. Anchor
 * updates go straight to the wrapped initializer.
 */
package com.naver.epub3.selection;

import com.naver.epub.selection.MovingAnchor;
import com.naver.epub.selection.SelectionInitializer;
import com.naver.epub.selection.event.EventHandler;

public class ActionUpEventBlockingHandler implements SelectionInitializer, EventHandler {
    private SelectionInitializer delegator;
    private boolean blockActionUp;

    public ActionUpEventBlockingHandler(SelectionInitializer delegator) {
        this.delegator = delegator;
        this.blockActionUp = false;
    }

    @Override
    public boolean handle(float x, float y, boolean down) {
        // The flag is consumed here, so only the first event after a reset is blocked.
        boolean ret = !this.blockActionUp;
        blockActionUp = false;

        return ret;
    }

    @Override
    public void reset(MovingAnchor anchor) {
        this.blockActionUp = true;
        this.delegator.reset(anchor);
    }

    @Override
    public MovingAnchor updateAnchorAt(float x, float y) {
        return delegator.updateAnchorAt(x, y);
    }
}
