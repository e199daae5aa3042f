/*
 * Finger down, gesture still open. The next raw input decides the kind: a quick or slow tap-up, a
 * double tap, a scroll or a pinch. A repeated touchDown is ignored, and anything else cancels.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;
import com.naver.epub.touch.gesture.data.ScrollGestureData;

final class RawGestureTouchDown extends RawGesture {

    protected RawGestureTouchDown() {
        super("TOUCH_DOWN");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        // data is the down sample that the idle state stored on entry.
        if (nextGesture == singleUp) {
            // A press held longer than 300 ms counts as a click at once.
            if (nextData.timestamp > data.timestamp + 300) {
                // For example, down at 1000 and up at 1301 reports CLICK with the up point, while
                // up at 1300 moves to singleUp to wait.
                eventHandler.handle(new GestureEvent(ComposedGesture.CLICK, nextData));
                return none;
            } else {
                return singleUp;
            }
        } else if (nextGesture == doubleTouch) {
            doubleTouch.data = nextData;
            return doubleTouch;
        } else if (nextGesture == scroll) {
            // If the handler returns true for SCROLL_START, a later pinch cannot take over the
            // scroll; if it returns false, a pinch can.
            boolean pinchEnabled = !eventHandler.handle(new GestureEvent(ComposedGesture.SCROLL_START, nextData));
            scroll.data = ((ScrollGestureData) nextData).withPinchEnabled(pinchEnabled);
            return scroll;
        } else if (nextGesture == pinchBegin) {
            // A pinch can also start straight from the down state, reporting PINCH_START with the
            // begin sample.
            eventHandler.handle(new GestureEvent(ComposedGesture.PINCH_START, nextData));
            return pinchBegin;
        } else if (nextGesture == touchDown) {
            // A repeated touchDown keeps the first down sample.
            return this;
        } else {
            eventHandler.handle(new GestureEvent(ComposedGesture.CANCEL, null));
            return none;
        }
    }
}
