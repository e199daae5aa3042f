/*
 * Idle state. Only a touchDown starts a new gesture, and its point is saved as the down state's
 * data.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;

final class RawGestureNone extends RawGesture {

    protected RawGestureNone() {
        super("NONE");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        if (nextGesture == touchDown) {
            touchDown.data = nextData;
            return touchDown;
        } else if (nextGesture == singleConfirm) {
            return none;
        } else {
            eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
            return none;
        }
    }
}
