/*
 * Pinch ended, waiting for the last finger to lift. Touch-up reports PINCH_CONFIRM with the saved
 * end sample, and a new pinchBegin resumes pinching.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;

final class RawGesturePinchEnd extends RawGesture {

    protected RawGesturePinchEnd() {
        super("PINCH_END");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        // Tap-up and scroll inputs can arrive here once the scale detector stops holding back the
        // gesture detector. They are ignored until touch-up.
        if (nextGesture == singleUp || nextGesture == scroll) {
            return this;
        } else if (nextGesture == pinchBegin) {
            // Pinching resumes without reporting another PINCH_START.
            return pinchBegin;
        } else if (nextGesture == touchUp) {
            eventHandler.handle(new GestureEvent(ComposedGesture.PINCH_CONFIRM, data));
            return none;
        } else {
            eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
            return none;
        }
    }
}
