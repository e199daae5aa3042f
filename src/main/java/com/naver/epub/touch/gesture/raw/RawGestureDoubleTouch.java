/*
 * Second tap of a double tap, waiting for the finger to lift. Touch-up reports DOUBLE_CLICK with
 * the point saved on entry; any input other than touchDown cancels.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;

final class RawGestureDoubleTouch extends RawGesture {

    protected RawGestureDoubleTouch() {
        super("DOUBLE_TOUCH");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        // The platform detector calls onDown after onDoubleTap for the same down event, so a
        // touchDown here is expected and ignored.
        if (nextGesture == touchDown) {
            return this;
        } else if (nextGesture == touchUp) {
            eventHandler.handle(new GestureEvent(ComposedGesture.DOUBLE_CLICK, data));
            return none;
        } else {
            eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
            return none;
        }
    }
}
