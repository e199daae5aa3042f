/*
 * First tap lifted, waiting to learn what it was. A confirm reports CLICK, a second tap moves to
 * double touch, and a scroll starts scrolling. Any other input leaves the state unchanged.
 */
package com.naver.epub.touch.gesture.raw;

import com.naver.epub.touch.gesture.ComposedGesture;
import com.naver.epub.touch.gesture.GestureEventHandler;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;

final class RawGestureSingleUp extends RawGesture {

    protected RawGestureSingleUp() {
        super("SINGLE_UP");
    }

    @Override
    public RawGesture transition(RawGesture nextGesture, GestureData nextData, GestureEventHandler eventHandler) {
        if (nextGesture == singleConfirm) {
            eventHandler.handle(new GestureEvent(ComposedGesture.CLICK, nextData));
            return none;
        } else if (nextGesture == doubleTouch) {
            doubleTouch.data = nextData;
            return doubleTouch;
        } else if (nextGesture == scroll) {
            // Unlike a scroll that starts from touchDown, this path sends no SCROLL_START and
            // leaves pinchEnabled false. A later pinchBegin is therefore ignored by the scroll
            // state.
            scroll.data = nextData;
            return scroll;
        }
        // Unlike most states, an unexpected input here does not cancel.
        return this;
    }
}
